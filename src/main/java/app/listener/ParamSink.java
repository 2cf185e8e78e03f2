/*
 * Declares one callback that receives a region string and a language string.
 */
package app.listener;

public interface ParamSink
{
    void putParam(String region, String language);


}
