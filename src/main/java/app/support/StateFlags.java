/*
 * Holds three separate boolean flags with plain getters and setters; each starts false, and no
 * method links one flag to another.
 */
package app.support;

public class StateFlags {
    private boolean enabled;
    private boolean selected;
    private boolean loaded;



    public boolean isEnabled() {
        return enabled;
    }


    public boolean isSelected() {
        return selected;
    }


    public boolean isLoaded() {
        return loaded;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
