package calsalio.gui;

/**
 * The upsell entry: yes opens the store's page of more games, no returns to the main menu.
 */
public class AskForGetMoreGames extends NewYesNoDialogScreen {

	public AskForGetMoreGames() {
		super("ID_UPSELL_GAME", "GET_MORE_GAMES_TEXT");
		storeUrl = "market://search?q=games.example";
	}
}
