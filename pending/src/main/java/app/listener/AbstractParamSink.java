/*
 * Empty abstract subclass of BaseComponent that adds no members of its own.
 */
package app.listener;

public abstract class AbstractParamSink
        extends app.base.BaseComponent
{

}
