// Stand-in for Balloon's BalloonAnimation (com.skydoves:balloon, not served here; see Balloon).
package com.skydoves.balloon;

public enum BalloonAnimation {
    NONE, FADE
}
