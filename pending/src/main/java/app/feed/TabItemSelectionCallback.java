/*
 * Single-method callback that receives a ConverterType through onItemSelected.
 */
package app.feed;

public interface TabItemSelectionCallback {
    void onItemSelected(ConverterType converterType);
}
