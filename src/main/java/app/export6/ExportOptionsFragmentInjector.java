/*
 * Declares the single injection call that BaseFragment.inject() makes on its generated component.
 */
package app.export6;

public interface ExportOptionsFragmentInjector {

  void inject(ExportOptionsFragment fragment);
}
