/*
 * Holds a binding and an event; running the task passes both to the static
 * ActivityTutorialBinding.dispatch method.
 */
package VI7;

public final class DeliveryTask implements Runnable {
  public final ActivityTutorialBinding service;
  public final events.Event event;
  public DeliveryTask(ActivityTutorialBinding service, events.Event event){
    this.service=service; this.event=event;
  }
  @Override
  public final void run(){ ActivityTutorialBinding.dispatch(service,event); }
}
