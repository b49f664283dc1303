/*
 * A full-screen Spout popup that collects a free-text comment and a one-character prior-experience
 * rating from a player, then hands both to that player's machine through the plugin. The
 * constructor builds and attaches every widget once, and initialize positions them against the
 * player's current main screen size. open runs the layout again, attaches the popup and marks
 * everything dirty and visible so the client redraws it. CBListener.onEvent forwards button clicks
 * to onClick. Close and cancel just close the popup; submit checks that both fields are non-empty
 * before reporting and closing.
 */
package com.sollera.codeblocks.gui;

import com.sollera.codeblocks.CodeBlocksPlugin;

import org.getspout.spoutapi.gui.Button;
import org.getspout.spoutapi.gui.Color;
import org.getspout.spoutapi.gui.GenericButton;
import org.getspout.spoutapi.gui.GenericGradient;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.GenericPopup;
import org.getspout.spoutapi.gui.GenericTextField;
import org.getspout.spoutapi.gui.Gradient;
import org.getspout.spoutapi.gui.Label;
import org.getspout.spoutapi.gui.RenderPriority;
import org.getspout.spoutapi.gui.TextField;
import org.getspout.spoutapi.gui.Widget;
import org.getspout.spoutapi.player.SpoutPlayer;

public class Survey extends GenericPopup {

	private CodeBlocksPlugin plugin;
	private SpoutPlayer player;

	/**
	 * Margin in pixels kept between the popup and every screen edge; initialize subtracts it twice
	 * from the screen width and height.
	 */
	private int screenBuffer = 5;

	/**
	 * Shared label scale factors that are read when widgets are built; they are public, static and
	 * not final, so a change affects only Surveys constructed afterwards.
	 */
	public static float scaleLarge = 1.2f, scaleNormal = 1, scaleMedium = 0.7f, scaleSmall = 0.5f;

	private Color backgroundColor = new Color(20, 70, 110);
	private Color textFieldColor = new Color(60, 60, 60);

	private Color hoverColor = new Color(50, 110, 180);

	private Gradient background;
	private Label headingTitle, headingTitleDescription, commentExplanation, priorExplanation, incomplete, textLabel;
	private TextField textTextField, priorExperience;
	private Button buttonCancel, buttonSubmit, buttonClose;

	public Survey(SpoutPlayer player, CodeBlocksPlugin plugin) {

		this.plugin = plugin;
		this.player = player;

		setTransparent(true);

		background = new GenericGradient(backgroundColor);
		background.setPriority(RenderPriority.Highest);

		headingTitle = new GenericLabel(plugin.getDescription().getFullName() + ": Survey");
		headingTitle.setScale(scaleLarge);

		headingTitleDescription = new GenericLabel("Provide feedback to improve your gaming experience");
		headingTitleDescription.setScale(scaleMedium);

		commentExplanation = new GenericLabel("This plugin was developed as part of a research project. We would appreciate it if you could\n"
			+ "take a minute to briefly describe what you like or dislike about the plugin. Also, please \n"
			+ "describe your background with programming and your experience programming with Code Blocks.");
		commentExplanation.setScale(scaleMedium);

		textLabel = new GenericLabel("Comments:");
		textLabel.setTooltip("Enter your comments and suggestions here");
		textLabel.setScale(scaleNormal);
		textTextField = new GenericTextField();
		textTextField.setTabIndex(2);
		textTextField.setFieldColor(textFieldColor);
		textTextField.setMaximumLines(10);
		textTextField.setMaximumCharacters(5000);

		priorExperience = new GenericTextField();
		priorExperience.setFieldColor(textFieldColor);
		priorExperience.setMaximumLines(1);
		// One line of one character holds the 1 to 7 rating; onClick only requires it to be
		// non-empty, so any single character passes.
		priorExperience.setMaximumCharacters(1);

		priorExplanation = new GenericLabel("From 1 (Least) to 7 (Most)describe \nyour prior programming experience:");
		priorExplanation.setScale(scaleNormal);

		// Starts hidden, and open hides it again after its loop makes every attached widget
		// visible.
		incomplete = new GenericLabel("You must complete all fields");
		incomplete.setScale(scaleNormal);
		incomplete.setVisible(false);

		buttonCancel = new GenericButton("Cancel");
		buttonCancel.setTooltip("Cancel");
		buttonCancel.setHoverColor(hoverColor);

		buttonSubmit = new GenericButton("Submit");
		buttonSubmit.setTooltip("Submit your answers");
		buttonSubmit.setHoverColor(hoverColor);

		buttonClose = new GenericButton("X");
		buttonClose.setTooltip("Close the window");
		buttonClose.setHoverColor(hoverColor);


		// Everything is attached before layout, since initialize only positions widgets and open
		// reaches them through getAttachedWidgets.
		attachWidgets(plugin, background, headingTitle, headingTitleDescription, commentExplanation);
		attachWidgets(plugin, textLabel, textTextField, priorExperience, priorExplanation, incomplete);
		attachWidgets(plugin, buttonCancel, buttonSubmit, buttonClose);

		// Positions are computed here and again in open, so a change in screen size between
		// construction and opening is picked up.
		initialize();

	}

	//lays out the survey widgets relative to the player's screen size
	public void initialize() {

		// Example: on a 427x240 screen with a buffer of 5, the window is 417x230, with its
		// top-left at (5,5) and its bottom-right at (422,235).
		int windowWidth = player.getMainScreen().getWidth() - screenBuffer * 2;
		int windowHeight = player.getMainScreen().getHeight() - screenBuffer * 2;
		int upLeftX = screenBuffer;
		int upLeftY = screenBuffer;
		int upRightX = player.getMainScreen().getWidth() - screenBuffer;
		int upRightY = screenBuffer;
		int downRightX = player.getMainScreen().getWidth() - screenBuffer;
		int downRightY = player.getMainScreen().getHeight() - screenBuffer;

		background.setHeight(windowHeight).setWidth(windowWidth);
		background.setX(upLeftX).setY(upLeftY);

		headingTitle.setX(upLeftX + 5).setY(upLeftY + 5);
		headingTitle.setHeight(15).setWidth(windowWidth);

		headingTitleDescription.setX(upLeftX + 5).setY(upLeftY + 15);
		headingTitleDescription.setHeight(15).setWidth(windowWidth);

		commentExplanation.setX(upLeftX + 5).setY(upLeftY + 30);
		commentExplanation.setHeight(45).setWidth(windowWidth);

		// Lower widgets hang from the bottom edge: with downRightY 235, the comments label sits at
		// y 95, the text field spans 105 to 205, the rating row is at 70 and the buttons are at
		// 215.
		textLabel.setX(upLeftX + 10).setY(downRightY - 140);
		textLabel.setWidth(40).setHeight(15);

		textTextField.setX(upLeftX + 10).setY(downRightY - 130);
		textTextField.setWidth(windowWidth - 15).setHeight(100);
		// Clearing the text here means reopening through open discards any input that was not
		// submitted.
		textTextField.setText("");

		priorExperience.setX(upLeftX + 200).setY(downRightY - 165);
		priorExperience.setHeight(15).setWidth(20);
		priorExperience.setText("");

		priorExplanation.setX(upLeftX + 10).setY(downRightY - 165);
		priorExplanation.setHeight(15).setWidth(100);

		// Right-anchored: with a right edge at 422, the warning starts at x 72, submit spans 217
		// to 317, cancel spans 367 to 417 and close sits at 402.
		incomplete.setX(downRightX - 350).setY(downRightY - 20);
		incomplete.setWidth(100).setHeight(15);

		buttonCancel.setX(downRightX - 55).setY(downRightY - 20);
		buttonCancel.setWidth(50).setHeight(15);

		buttonSubmit.setX(downRightX - 205).setY(downRightY - 20);
		buttonSubmit.setWidth(100).setHeight(15);

		buttonClose.setX(upRightX - 20).setY(upRightY + 5);
		buttonClose.setWidth(15).setHeight(15);

	}

	public void open() {

		initialize();

		// The popup is attached before its widgets are marked dirty, so Spout sends their current
		// layout and visibility with the shown screen.
		player.getMainScreen().attachPopupScreen(this);
		this.setDirty(true);

		for (Widget widget : getAttachedWidgets()) {
			widget.setDirty(true);
			widget.setVisible(true);
		}
		incomplete.setVisible(false);

	}

	public void onClick(Button button) {

		// equals is checked against this popup's stored buttons, so a click on any other button
		// does nothing.
		if (button.equals(buttonClose) || button.equals(buttonCancel)) {
			player.getMainScreen().closePopup();
		}

		else if (button.equals(buttonSubmit)) {

			String priorExp = priorExperience.getText();
			String comment = textTextField.getText();
			// If either field is empty, the popup stays open and nothing is recorded.
			if ((comment.length() <= 0) || (priorExp.length() <= 0)) {
				return;
			}

			// The rating goes to the player's machine as the raw string before the popup closes.
			plugin.getPlayerMachine(player).onSurveyComplete(priorExp, comment);

			player.getMainScreen().closePopup();

		}

	}

}
