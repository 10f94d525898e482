/*
 * A plain holder for one past-days row: an id, with the date and weight kept as the text the row
 * shows.
 */
package jp.co.lanveren.listmyadapter;

/**
 * 過去の編集リストの一行
 */
public class ListItem {
	private long id;
	private String date;
	private String weight;

	public void setId(long id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
