package app.view.cursor;

/**
 * All callbacks return void, so an implementer cannot report whether navigation happened.
 */
public interface PageNavigator {
	/**
	 * navigate to next page
	 */
	void onNextPage();

	/**
	 * navigate to previous page
	 */
	void onPreviousPage();

	/**
	 * navigate to first page
	 */
	void onFirstPage();

	/**
	 * navigate to last page
	 */
	void onLastPage();

	/**
	 * refresh
	 */
	void onRefresh();

	/**
	 * close
	 */
	void onClose();

}
