/*
 * Kart picker that steps through four karts with two animated arrow buttons, the arrow keys or
 * fire. Each step wraps the index, writes it to Career.currentKart, loads that kart's image and
 * refreshes the unlock texts. draw shows the name bar, the stat rows and the picture, plus a lock
 * overlay for karts Career reports as unavailable. OK confirms only an available kart and moves on
 * to the career or the track selection. Back returns to a screen chosen by
 * SelectGameMode.selectedGameMode.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.core_gui.UITextBox;
import calsalio.engine.CameraManager;
import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

import java.util.Vector;

public class CarSelectionScreen extends MainScreen
{

    public static int NUM_MENU_ELEMENTS = 4;
    /**
     * Static and shared by every instance; onUpdate halves it each frame while it is negative, so
     * it decays toward zero.
     */
    public static float kartOffset = 0.0F;
    /**
     * Subtracted from scrollX as SCROLL_SPEED times deltaTime, truncated to int. For example, a
     * deltaTime of 0.5 moves it by 20.
     */
    private static int SCROLL_SPEED = 40;
    private Vector unlockKartInfo;
    private String unlockKartInfoUnsplit;
    private Vector unlockedKartInfo;
    private String unlockedKartInfoUnsplit;
    private final int LEFT_ARROW_ID = 100;
    private final int RIGHT_ARROW_ID = 101;
    private int currentMenuElement;
    /**
     * Counts down from screenWidth and jumps back to screenWidth once it passes below scrollXMax.
     */
    int scrollX;
    /**
     * Set to the negative pixel width of the latest unlock text. With a 200-pixel text and a
     * 240-pixel screen, scrollX runs from 240 down to -200 before it resets.
     */
    int scrollXMax;
    /**
     * Translation keys for the kart names; the array length sets how far the left and right steps
     * wrap.
     */
    private String menuElements[] = {
        "ID_KART1_NAME", "ID_KART2_NAME", "ID_KART3_NAME", "ID_KART4_NAME"
    };
    /**
     * Replaced on every step with "/car_N.png", where N is the index plus one.
     */
    private CGTexture carTexture;
    private CGTexture locked;

    public CarSelectionScreen()
    {
        currentMenuElement = 0;
        scrollX = 0;
        scrollXMax = 0;
        carTexture = TextureManager.AddTexture("/car_1.png");
        // The kart starts at index 0 and is published immediately, so Career.currentKart matches
        // the screen before any step.
        Career.currentKart = currentMenuElement;
        scrollX = Application.screenWidth;
        setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
        setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_SELECT_CAR")));
        locked = TextureManager.AddTexture("/blocked.png");
        // Both arrows are centred vertically, using the right arrow image's height for both.
        int arrowsY = Application.screenHeight / 2 - ObjectsCache.scrollRightImg.GetHeight() / 2;
        // The arrows sit at the edges of a BASE_BACKGROUND_WIDTH-wide area centred on the screen.
        // With a screen width of 240 and a background width of 176, the left arrow is at 32 and
        // the right arrow ends at 208.
        int arrowLeftX = Application.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 2;
        // The image width is subtracted so that the right arrow's right edge, not its left, lands
        // on the background edge.
        int arrowRightX = Application.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 2 - ObjectsCache.scrollRightImg.GetWidth();
        UIAnimatedButtonH rightB = new UIAnimatedButtonH(arrowRightX, arrowsY, ObjectsCache.scrollRightImg, ObjectsCache.scrollRightWImg, RIGHT_ARROW_ID);
        rightB.setScreen(this);
        // The animation directions are mirrored, 1 for right and -1 for left.
        rightB.setAnimDir(1.0F);
        addButton(rightB);
        UIAnimatedButtonH leftB = new UIAnimatedButtonH(arrowLeftX, arrowsY, ObjectsCache.scrollLeftImg, ObjectsCache.scrollLeftWImg, LEFT_ARROW_ID);
        leftB.setScreen(this);
        leftB.setAnimDir(-1F);
        addButton(leftB);
    }

    public void autoSize()
    {
    }

    public void onUpdate(float deltaTime)
    {
        // Scenery 1 and camera 3 are forced on every frame. Leaving the screen sets camera 4 and
        // scenery 0, so this reapplies the garage view while the picker is shown.
        Game.setMenuScenery(1);
        if(CameraManager.getActiveCamera() != 3)
            CameraManager.setActiveCamera(3);
        lifeTime += deltaTime;
        if(kartOffset < 0.0F)
            kartOffset /= 2.0F;
        // The cast truncates each frame's step before subtracting, so fractional movement is
        // dropped.
        scrollX -= (int)(SCROLL_SPEED * deltaTime);
        if(scrollX < scrollXMax)
            scrollX = Application.screenWidth;
    }

    /**
     * Order matters: the text under the bar is drawn first, then the bar image, then the kart name
     * on top of it, the car picture above the bar, and the lock overlay last.
     */
    public void draw()
    {
        // The shift applies to the whole difference, centring the red line image; the result is
        // passed to drawStatistics.
        int xPos = Application.screenWidth - ObjectsCache.menuRedLine.GetWidth() >> 1;
        // The bottom line shows how to unlock a locked kart, or the unlocked text for an available
        // one.
        if(!Career.isKartAvailable(currentMenuElement))
            drawKartUnlockInfo(Application.screenHeight - Application.defaultFont.getFontHeight());
        else
            drawKartUnlockedInfo(Application.screenHeight - Application.defaultFont.getFontHeight());
        // The stats start half a font height below the bottom of the name bar, whose centre sits a
        // quarter of its height above the screen middle.
        drawStatistics(xPos, (Application.screenHeight / 2 - ObjectsCache.menuText2Bar.GetHeight() / 4) + ObjectsCache.menuText2Bar.GetHeight() + Application.defaultFont.getFontHeight() / 2);
        Graphic2D.DrawImage(ObjectsCache.menuText2Bar, Application.screenWidth >> 1, Application.screenHeight / 2 - ObjectsCache.menuText2Bar.GetHeight() / 4, 3);
        Utils.drawString(Application.lp.getTranslatedString(Options.languageID, menuElements[currentMenuElement % menuElements.length]), Application.screenWidth >> 1, Application.screenHeight >> 1, 3, 0);
        // The car picture is pushed a tenth of the screen to the right of centre and sits just
        // above the name bar.
        Graphic2D.DrawImage(carTexture, Application.screenWidth / 2 + Application.screenWidth / 10, (Application.screenHeight / 2 - ObjectsCache.menuText2Bar.GetHeight() / 4 - ObjectsCache.menuText2Bar.GetHeight() / 2) - carTexture.GetHeight() / 2, 3);
        drawInfoOnGarageRendering();
    }

    /**
     * Adds the locked caption and the padlock image only when Career reports the current kart
     * unavailable.
     */
    private void drawInfoOnGarageRendering()
    {
        if(!Career.isKartAvailable(currentMenuElement))
        {
            // Twice the font height. With a font height of 10 this is 20, so the caption is
            // centred at y 30 and the padlock at y 60.
            int fontHeight = Application.defaultFont.getFontHeight() << 1;
            Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_KART_LOCKED"), Application.screenWidth >> 1, (fontHeight / 2) * 3, 3, 0);
            Graphic2D.DrawImage(locked, Application.screenWidth / 2, fontHeight * 3, 3);
        }
    }

    /**
     * Both title and text are translation keys. The text is split on "+" into lines, and the box,
     * given this screen, is made the current screen.
     */
    public void displayShortPopupWindow(String title, String text)
    {
        UITextBox help = new MainTextBox(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, true, this);
        String helpText = Application.lp.getTranslatedString(Options.languageID, text);
        help.setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, title)));
        help.setSoftButtonImageWithText(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, Application.lp.getTranslatedString(Options.languageID, "SOFT_BUTTON_SELECT"), null, null, "");
        help.autoSize();
        help.setText(helpText, "+");
        UIScreen.SetCurrentScreen(help);
    }

    /**
     * Draws three label rows at font-height spacing in a left column ending near the centre, and
     * their values in a right column. The value keys append the kart index, so kart 2 reads
     * "ID_CAR_POWER_2".
     */
    private void drawStatistics(int xPos, int yPos)
    {
        // The labels start almost half a background width left of centre: half the width minus a
        // twentieth.
        int w = Platform.BASE_BACKGROUND_WIDTH / 2 - Platform.BASE_BACKGROUND_WIDTH / 20;
        int h = Application.defaultFont.getFontHeight();
        Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_CAR_POWER"), Application.screenWidth / 2 - w, yPos, 20, 0);
        Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_CAR_DRIVE"), Application.screenWidth / 2 - w, yPos + h, 20, 0);
        Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_CAR_WEIGHT"), Application.screenWidth / 2 - w, yPos + h * 2, 20, 0);
        // The values start a twentieth of the background width right of centre.
        w = Platform.BASE_BACKGROUND_WIDTH / 20;
        Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_CAR_POWER_" + currentMenuElement), Application.screenWidth / 2 + w, yPos, 20, 0);
        Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_CAR_DRIVE_" + currentMenuElement), Application.screenWidth / 2 + w, yPos + h, 20, 0);
        Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_CAR_WEIGHT_" + currentMenuElement), Application.screenWidth / 2 + w, yPos + h * 2, 20, 0);
    }

    /**
     * The text is built lazily on the first draw; after that, each arrow step rebuilds it.
     */
    private void drawKartUnlockInfo(int yPos)
    {
        if(unlockKartInfo == null)
            updateKartUnlockInfo();
        Utils.drawString(unlockKartInfo, Application.screenWidth >> 1, yPos, 3, 2);
    }

    private void drawKartUnlockedInfo(int yPos)
    {
        if(unlockedKartInfo == null)
            updateKartUnlockedInfo();
        Utils.drawString(unlockedKartInfo, Application.screenWidth >> 1, yPos, 3, 2);
    }

    /**
     * Draws a row of squares 6 pixels apart, centred on the screen, with the one at index current
     * shown white. Nothing is drawn when numElements is 0 or less.
     */
    private void drawDots(int numElements, int current, int xPos, int yPos)
    {
        if(numElements > 0)
        {
            // With 4 elements on a 240-pixel screen, the start is (240 - 24) / 2 = 108, giving x
            // positions 108, 114, 120 and 126.
            int startSquaresX = (Application.screenWidth - numElements * 6) / 2;
            for(int i = 0; i < numElements; i++)
            {
                int xOffset = startSquaresX + i * 6;
                Graphic2D.DrawImage(i != current ? ObjectsCache.menuRedSquare : ObjectsCache.menuWhiteSquare, xOffset, yPos, 33);
            }

        }
    }

    /**
     * Back restores camera 4 and scenery 0, then picks the previous screen by game mode. For modes
     * other than 1, 2, 3 and 5 no screen change happens, yet the press is still reported as
     * handled.
     */
    public boolean rightSoftButton()
    {
        CameraManager.setActiveCamera(4);
        Game.setMenuScenery(0);
        // Modes 2 and 1 go through HintScreen, passing a fresh CarSelectionScreen and a MainMenu
        // together with the mode's hint id and title key.
        if(SelectGameMode.selectedGameMode == 2)
            HintScreen.showHintedScreen(new CarSelectionScreen(), new MainMenu(), HintScreen.ID_HINT_ENTER_SINGLE_RACE, "ID_START");
        else
        if(SelectGameMode.selectedGameMode == 3)
            UIScreen.SetCurrentScreen(new EditChampionshipsUserName());
        else
        if(SelectGameMode.selectedGameMode == 5)
            UIScreen.SetCurrentScreen(new SelectHotSeatPlayers());
        else
        if(SelectGameMode.selectedGameMode == 1)
            HintScreen.showHintedScreen(new CarSelectionScreen(), new MainMenu(), HintScreen.ID_HINT_ENTER_TIME_ATTACK, "GAME_TYPE_TIMEATTACK");
        return true;
    }

    /**
     * OK is ignored and returns false for a locked kart, which matches the OK image being hidden
     * by the step methods.
     */
    public boolean leftSoftButton()
    {
        boolean handled = false;
        // The selection is committed here: the local player's skin follows Career.currentKart.
        if(Career.isKartAvailable(currentMenuElement))
        {
            Career.currentKart = currentMenuElement;
            Game.getLocalPlayer().setSkin(Career.currentKart);
            CameraManager.setActiveCamera(4);
            Game.menuScenery = 0;
            // Mode 3 restarts the career at race 0; every other mode continues to track selection.
            // Both branches end with camera 4 and scenery 0.
            if(SelectGameMode.selectedGameMode == 3)
            {
                Career.raceID = 0;
                UIScreen.SetCurrentScreen(new CareerScreen());
                CameraManager.setActiveCamera(4);
                Game.menuScenery = 0;
            } else
            {
                UIScreen.SetCurrentScreen(new SelectTrack());
                CameraManager.setActiveCamera(4);
                Game.menuScenery = 0;
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Highlights the left arrow button and reports false only when no button with that id exists.
     */
    public boolean selectLeftAction()
    {
        boolean handled = true;
        UIButton b = findByID(LEFT_ARROW_ID);
        if(b != null)
            b.setSelect(true);
        else
            handled = false;
        return handled;
    }

    public boolean selectRightAction()
    {
        boolean handled = true;
        UIButton b = findByID(RIGHT_ARROW_ID);
        if(b != null)
            b.setSelect(true);
        else
            handled = false;
        return handled;
    }

    /**
     * The superclass gets the first chance to handle the press. Only a release (pressed false) of
     * an arrow id then steps the kart, after clearing every button highlight. Presses and unknown
     * ids return false.
     */
    public boolean actionSoftButton(int nID, boolean pressed)
    {
        boolean handled = true;
        if(!super.actionSoftButton(nID, pressed))
        {
            if(!pressed)
            {
                unselectAllButtons();
                if(nID == LEFT_ARROW_ID)
                {
                    onLeftAction();
                    return handled;
                }
                if(nID == RIGHT_ARROW_ID)
                {
                    onRightAction();
                    return handled;
                }
            }
            handled = false;
        }
        return handled;
    }

    /**
     * Moves forward and wraps from the last kart to 0, for example 3 becomes 0. It then swaps the
     * image and soft buttons and rebuilds both texts.
     */
    public boolean onRightAction()
    {
        currentMenuElement++;
        if(currentMenuElement >= menuElements.length)
            currentMenuElement = 0;
        Career.currentKart = currentMenuElement;
        // Index 2 loads "/car_3.png".
        carTexture = TextureManager.AddTexture("/car_" + (currentMenuElement + 1) + ".png");
        // A locked kart loses the OK image and keeps only Back.
        if(!Career.isKartAvailable(currentMenuElement))
            setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
        else
            setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
        // Both texts are rebuilt, so scrollXMax ends up from the unlocked text, which is computed
        // second.
        updateKartUnlockInfo();
        updateKartUnlockedInfo();
        return true;
    }

    /**
     * Mirrors onRightAction, but steps back and wraps from 0 to the last index, 3.
     */
    public boolean onLeftAction()
    {
        currentMenuElement--;
        if(currentMenuElement < 0)
            currentMenuElement = menuElements.length - 1;
        Career.currentKart = currentMenuElement;
        carTexture = TextureManager.AddTexture("/car_" + (currentMenuElement + 1) + ".png");
        if(!Career.isKartAvailable(currentMenuElement))
            setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
        else
            setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
        updateKartUnlockInfo();
        updateKartUnlockedInfo();
        return true;
    }

    /**
     * Fire behaves exactly like the OK soft button, including doing nothing on a locked kart.
     */
    public boolean onFireAction()
    {
        return leftSoftButton();
    }

    /**
     * Picks the unlock-hint key for karts 1 to 3, splits it on "+" to the screen width, and sets
     * the scroll limit from its full width.
     */
    private void updateKartUnlockInfo()
    {
        String textToShow = null;
        // Kart 0 has no unlock hint, so for index 0 the fields keep their earlier values.
        if(currentMenuElement > 0)
        {
            switch(currentMenuElement)
            {
            case 1:
                textToShow = "ID_UNLOCK_KART_1";
                break;

            case 2:
                textToShow = "ID_UNLOCK_KART_2";
                break;

            case 3:
                textToShow = "ID_UNLOCK_KART_3";
                break;
            }
            unlockKartInfoUnsplit = Application.lp.getTranslatedString(Options.languageID, textToShow);
            unlockKartInfo = Utils.splitText(unlockKartInfoUnsplit, "+", Application.screenWidth, 2);
            scrollXMax = -Utils.stringWidth(unlockKartInfoUnsplit, 2);
        }
    }

    /**
     * Unlike the unlock hint, every index from 0 to 3 has an unlocked text.
     */
    private void updateKartUnlockedInfo()
    {
        String textToShow = null;
        switch(currentMenuElement)
        {
        case 0:
            textToShow = "ID_UNLOCKED_KART_0";
            break;

        case 1:
            textToShow = "ID_UNLOCKED_KART_1";
            break;

        case 2:
            textToShow = "ID_UNLOCKED_KART_2";
            break;

        case 3:
            textToShow = "ID_UNLOCKED_KART_3";
            break;
        }
        unlockedKartInfoUnsplit = Application.lp.getTranslatedString(Options.languageID, textToShow);
        unlockedKartInfo = Utils.splitText(unlockedKartInfoUnsplit, "+", Application.screenWidth, 2);
        // A negative width, so scrollX must travel the whole string's length past the left edge
        // before it resets.
        scrollXMax = -Utils.stringWidth(unlockedKartInfoUnsplit, 2);
    }
}
