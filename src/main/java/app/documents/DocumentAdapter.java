/*
 * Shows a list of Document2 entries in a RecyclerView and reports taps to an optional listener.
 * onCreateViewHolder and onBindViewHolder delegate to typed helpers that inflate a row and fill
 * its title and description views. The row's click handler reads the document at click time and
 * sends either its link or the document itself to the listener. setDocuments replaces the list
 * contents in place and refreshes all rows, and getSectionName feeds the fast-scroll bubble.
 */
package app.documents;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.CharConversionException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {

  /**
   * The constructor keeps the caller's list instance rather than a copy, so setDocuments also
   * changes that caller's list.
   */
  private final ArrayList<Document2> documents;
  private OnDocumentClickListener listener;

  protected VerifyError placeholder;
  public IOException loadError;
  private CharConversionException encodingError;

  private SecurityException securityError;

  public DocumentAdapter(ArrayList<Document2> documents) {
    this.documents = documents;
  }

  /**
   * attachToRoot is false because RecyclerView attaches the row itself.
   */
  public DocumentViewHolder createDocumentHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_document, parent, false);
    return new DocumentViewHolder(view);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createDocumentHolder(parent, viewType);
  }

  public String getLabel() {
    return null;
  }

  public void setListener(OnDocumentClickListener listener) {
    this.listener = listener;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindDocument((DocumentViewHolder) holder, position);
  }

  public void bindDocument(final DocumentViewHolder holder, int position) {
    final Document2 document = documents.get(position);
    // Numbering is one-based: position 0 with title "Intro" shows "1. Intro".
    final String description = (position + 1) + ". " + document.getTitle();

    holder.titleView.setText(description);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          // Looks the document up again by the holder's current adapter position, because the
          // captured position can be stale once rows are recycled or moved.
          final Document2 document = documents.get(holder.getAdapterPosition());
          // A non-null link takes priority, so such an entry never reaches onDocumentClick.
          if (document.getLink() != null) {
            listener.onLinkClick(document.getLink());
          } else {
            listener.onDocumentClick(document);
          }
        }
      }
    });

    // Visibility is set in both branches because a recycled row may still carry GONE or VISIBLE
    // from the entry it showed before.
    if (document.getDescription() == null) {
      holder.descView.setVisibility(View.GONE);
    } else {
      holder.descView.setVisibility(View.VISIBLE);
      holder.descView.setText(document.getDescription());
    }
  }

  @Override public int getItemCount() {
    return documents.size();
  }

  @Override public String getSectionName(int pos) {
    // The bubble shows the title's first character. Titles must be non-null and non-empty, because
    // substring(0, 1) throws otherwise.
    return documents.get(pos).getTitle().substring(0, 1);
  }

  public void setDocuments(List<Document2> documents) {
    // Clearing runs before addAll, so passing this adapter's own list instance leaves the list
    // empty.
    this.documents.clear();
    this.documents.addAll(documents);
    // Rebinds every row because no finer change events are sent.
    notifyDataSetChanged();
  }

  public static class DocumentViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    final TextView descView;
    public Long rowId;
    public Error rowError;

    DocumentViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.txt_title);
      descView = itemView.findViewById(R.id.txt_desc);
    }
  }

  public interface OnDocumentClickListener {
    /**
     * Click on a document item
     */
    void onDocumentClick(Document2 document);

    /**
     * Click on a link item
     */
    void onLinkClick(String link);
  }
}
