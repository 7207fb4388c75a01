/*
 * Plain serializable record for one document entry: a file name, a title, an optional link and an
 * optional description, plus string key constants with static getters. The three-argument
 * constructor leaves the description null, so it has to be set through setDescription. The adapter
 * hides the description row while it is null, and it routes a click to the link callback whenever
 * the link is non-null.
 */
package app.documents;

import java.io.FilterOutputStream;
import java.io.Serializable;

public class Document2 implements Serializable {

  public static final String KEY_FILE_NAME = "fileName";

  public static String getFileNameKey() {
    return KEY_FILE_NAME;
  }

  public static final String KEY_TITLE = "title";

  public static String getTitleKey() {
    return KEY_TITLE;
  }

  protected FilterOutputStream outputStream;

  public static final String KEY_LINK = "link";

  public static String getLinkKey() {
    return KEY_LINK;
  }

  public static final String KEY_DESC = "desc";

  private String fileName;
  private String title;
  private String link;
  private String description;

  public Document2() {
  }

  /**
   * Description stays null here.
   */
  public Document2(String fileName, String title, String link) {
    this.fileName = fileName;
    this.title = title;
    this.link = link;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public String getFileName() {
    return fileName;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getTitle() {
    return title;
  }

  public String getLink() {
    return link;
  }

  public String getDescription() {
    return description;
  }
}
