/*
 * Declares one method, injectLayerPanel, that accepts an EditActivity.LayerPanel.
 */
package com.prinovo.app.motion.activities;

public interface LayerController {
    void injectLayerPanel(EditActivity.LayerPanel layerPanel);
}
