// Stand-in for the server's API (Spout): see README.md.
package org.getspout.spoutapi.gui;

/**
 * A player's screen, 427 x 240, that shows one popup at a time. Attaching and closing a popup
 * prints what it shows.
 */
public class InGameHUD {

	private GenericPopup activePopup;

	public int getWidth() {
		return 427;
	}

	public int getHeight() {
		return 240;
	}

	public boolean attachPopupScreen(GenericPopup popup) {
		activePopup = popup;
		System.out.println("[Screen] Popup open:");
		int field = 0;
		for (Widget widget : popup.getAttachedWidgets()) {
			if (!widget.isVisible()) {
				continue;
			}
			if (widget instanceof Button) {
				System.out.println("  [" + ((Button) widget).getText() + "]");
			} else if (widget instanceof Label) {
				System.out.println("  " + ((Label) widget).getText());
			} else if (widget instanceof TextField) {
				System.out.println("  text field " + (++field) + ": " + ((TextField) widget).getText());
			}
		}
		return true;
	}

	public void closePopup() {
		activePopup = null;
		System.out.println("[Screen] Popup closed");
	}

	public GenericPopup getActivePopup() {
		return activePopup;
	}
}
