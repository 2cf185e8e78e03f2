package mediation;

import android.os.Bundle;

public final class AdCapabilities {
    /**
     * Media object capabilities.
     */
    private int capabilities;

    /**
     * Gets the rendering capabilities as a bundle.
     *
     * @return the capabilities */
    public final Bundle toBundle() {
        // A new bundle is built on every call, so callers may change it without affecting this
        // object.
        Bundle bundle = new Bundle();
        // Holds 0 until withCapabilities has been called.
        bundle.putInt("capabilities", capabilities);
        return bundle;
    }

    /**
     * Sets the rendering capabilities.
     *
     * @param capabilities the capabilities
     * @return this builder
     */
    public final AdCapabilities withCapabilities(int capabilities) {
        this.capabilities = capabilities;
        return this;
    }

}
