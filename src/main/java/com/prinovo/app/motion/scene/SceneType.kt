/*
 * Lists the scene, element and preset kinds, each with a lowercase label.
 */
package com.prinovo.app.motion.scene

enum class SceneType(val label: String) {
    SCENE("scene"),
    ELEMENT("element"),
    PRESET("preset");
}
