/*
 * Callback that receives each colour a user confirms.
 */
package gui;

import java.awt.Color;
import java.util.EventListener;

public interface ColorListener extends EventListener {
    public void colorSelected(Color c);
}
