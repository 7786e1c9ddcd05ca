package calsalio.core_gui;

import calsalio.core.AppCanvas;
import calsalio.core.Application;
import calsalio.core.KeyCommand;
import calsalio.core.TouchCommand;
import calsalio.core.Utils;
import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.system.Platform;

import java.util.Vector;

/**
 * A full screen of the game with its caption, buttons and soft buttons. Only one screen is current;
 * it gets the input, the updates and the draws.
 */
public class UIScreen {

	public static final int LEFT_SOFT_BUTTON_ID = 1;
	public static final int RIGHT_SOFT_BUTTON_ID = 2;

	private static UIScreen currentScreen = null;

	public boolean readyForClose = false;
	public float lifeTime = 0.0f;

	protected UIWindowCaption caption = null;
	protected Vector<UIButton> buttons = new Vector<UIButton>();
	private String leftSoftButtonText = null;
	private String rightSoftButtonText = null;
	private UIButton pressedButton = null;

	/**
	 * A screen that becomes current starts with no button pressed or selected.
	 */
	public static void SetCurrentScreen(UIScreen screen) {
		currentScreen = screen;
		if (screen != null) {
			screen.pressedButton = null;
			screen.unselectAllButtons();
		}
	}

	public static UIScreen GetCurrentScreen() {
		return currentScreen;
	}

	/**
	 * A plain caption: the text centred at the top.
	 */
	public void setCaption(final String text) {
		caption = new UIWindowCaption() {
			public int getHeight() {
				return Application.defaultFont.getFontHeight();
			}

			public void draw() {
				Utils.drawString(text, Application.screenWidth / 2, 0, Graphic2D.HCENTER | Graphic2D.TOP, 0);
			}

			public void update(float tick) {
			}

			public void currentItemChanged(int item) {
			}
		};
	}

	public void setCaptionThick(UIWindowCaption caption) {
		this.caption = caption;
	}

	/**
	 * Sets the left (OK) and right (BACK) soft buttons at the bottom corners; a null image leaves
	 * that side without a button.
	 */
	public void setSoftButtonImage(CGTexture leftImg, CGTexture leftSelectedImg, CGTexture rightImg, CGTexture rightSelectedImg) {
		setSoftButtonImageWithText(leftImg, leftSelectedImg, null, rightImg, rightSelectedImg, null);
	}

	/**
	 * As setSoftButtonImage, with a text beside each button.
	 */
	public void setSoftButtonImageWithText(CGTexture leftImg, CGTexture leftSelectedImg, String leftText, CGTexture rightImg, CGTexture rightSelectedImg, String rightText) {
		buttons.remove(findByID(LEFT_SOFT_BUTTON_ID));
		buttons.remove(findByID(RIGHT_SOFT_BUTTON_ID));
		leftSoftButtonText = (leftImg == null) ? null : leftText;
		rightSoftButtonText = (rightImg == null) ? null : rightText;
		if (leftImg != null)
			addButton(new UIButton(Platform.SB_X_OFFSET, Application.screenHeight - leftImg.GetHeight() - Platform.SB_Y_OFFSET,
					leftImg.GetWidth(), leftImg.GetHeight(), leftImg, leftSelectedImg, LEFT_SOFT_BUTTON_ID));
		if (rightImg != null)
			addButton(new UIButton(Application.screenWidth - rightImg.GetWidth() - Platform.SB_X_OFFSET, Application.screenHeight - rightImg.GetHeight() - Platform.SB_Y_OFFSET,
					rightImg.GetWidth(), rightImg.GetHeight(), rightImg, rightSelectedImg, RIGHT_SOFT_BUTTON_ID));
	}

	public void addButton(UIButton button) {
		buttons.addElement(button);
	}

	public UIButton findByID(int id) {
		for (UIButton button : buttons)
			if (button.id == id)
				return button;
		return null;
	}

	public void unselectAllButtons() {
		for (UIButton button : buttons)
			button.setSelect(false);
	}

	/**
	 * Draws the whole screen: background, caption, the screen's own drawing, its buttons with the
	 * soft button texts, then the foreground.
	 */
	public void paint() {
		drawWindowBackground();
		if (caption != null)
			caption.draw();
		draw();
		for (int i = 0; i < buttons.size(); i++)
			buttons.elementAt(i).draw();
		UIButton left = findByID(LEFT_SOFT_BUTTON_ID);
		if (leftSoftButtonText != null)
			Utils.drawString(leftSoftButtonText, left.x + left.width + Platform.SB_X_OFFSET, left.y + left.height / 2, Graphic2D.LEFT | Graphic2D.VCENTER, 0);
		UIButton right = findByID(RIGHT_SOFT_BUTTON_ID);
		if (rightSoftButtonText != null)
			Utils.drawString(rightSoftButtonText, right.x - Platform.SB_X_OFFSET, right.y + right.height / 2, Graphic2D.RIGHT | Graphic2D.VCENTER, 0);
		drawWindowForeground();
	}

	public void draw() {
	}

	public void drawWindowBackground() {
		Graphic2D.SetColor(Platform.BACKGROUND_COLOR);
		Graphic2D.FillRect(0, 0, Application.screenWidth, Application.screenHeight);
	}

	public void drawWindowForeground() {
	}

	public void onUpdate(float fSeconds) {
		lifeTime += fSeconds;
		if (caption != null)
			caption.update(fSeconds);
	}

	public void autoSize() {
	}

	/**
	 * Presses of the arrows, fire and the soft keys go to their actions, other keys to
	 * onGameAction; a release fires the button the keys selected.
	 */
	public boolean keyEvent(KeyCommand event) {
		if (!event.pressed) {
			for (UIButton button : buttons) {
				if (button.isSelected()) {
					button.setSelect(false);
					actionSoftButton(button.id, false);
					break;
				}
			}
			return true;
		}
		int key = event.keyCode;
		if (key == AppCanvas.KEY_LEFT) {
			if (!selectLeftAction())
				onLeftAction();
		} else if (key == AppCanvas.KEY_RIGHT) {
			if (!selectRightAction())
				onRightAction();
		} else if (key == AppCanvas.KEY_UP) {
			selectUpAction();
		} else if (key == AppCanvas.KEY_DOWN) {
			selectDownAction();
		} else if (key == AppCanvas.KEY_FIRE) {
			onFireAction();
		} else if (key == Platform.LEFT_SB) {
			leftSoftButton();
		} else if (key == Platform.RIGHT_SB) {
			rightSoftButton();
		} else {
			onGameAction(key);
		}
		return true;
	}

	/**
	 * A press selects the topmost button under the point, its release fires it.
	 */
	public boolean keyTouchEvent(TouchCommand command) {
		if (command.onPressed) {
			for (int i = buttons.size() - 1; i >= 0; i--) {
				UIButton button = buttons.elementAt(i);
				if (button.contains(command.x, command.y)) {
					button.setSelect(true);
					pressedButton = button;
					return actionSoftButton(button.id, true);
				}
			}
			return false;
		}
		UIButton button = pressedButton;
		pressedButton = null;
		if (button == null)
			return false;
		button.setSelect(false);
		return actionSoftButton(button.id, false);
	}

	/**
	 * The soft buttons act on their press; true only for the ids handled here.
	 */
	public boolean actionSoftButton(int nID, boolean pressed) {
		if (nID == LEFT_SOFT_BUTTON_ID) {
			if (pressed)
				leftSoftButton();
			return true;
		}
		if (nID == RIGHT_SOFT_BUTTON_ID) {
			if (pressed)
				rightSoftButton();
			return true;
		}
		return false;
	}

	public boolean leftSoftButton() {
		return false;
	}

	public boolean rightSoftButton() {
		return false;
	}

	public void onGameAction(int keyCode) {
	}

	public boolean selectLeftAction() {
		return false;
	}

	public boolean selectRightAction() {
		return false;
	}

	public boolean selectUpAction() {
		return false;
	}

	public boolean selectDownAction() {
		return false;
	}

	public boolean onLeftAction() {
		return false;
	}

	public boolean onRightAction() {
		return false;
	}

	public boolean onFireAction() {
		return false;
	}
}
