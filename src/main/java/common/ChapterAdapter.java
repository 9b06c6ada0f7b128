/*
 * Rows are built from two parallel sequences read by position: names for the row text and urls for
 * the paper, so urls must be at least as long as names. Whether the file exists is read twice:
 * when binding, to show or hide the delete control, and again at tap time. So a file fetched or
 * deleted since binding is still opened or fetched correctly. Fetching and deleting both go back
 * to the hosting ChapterList, which must be the context, to rebuild the rows.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvofen.reasoning_quantitative_english.ChapterList;
import com.welvofen.reasoning_quantitative_english.PdfViewActivity;
import com.welvofen.reasoning_quantitative_english.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per paper of ChapterList. A paper is kept on the device under the last path segment of
 * its URL; a tap opens the kept copy, or fetches it first, and the delete control removes it.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    private final ArrayList names;
    private final int[] icons;
    private final Context context;
    private final String[] urls;

    public ChapterAdapter(ArrayList names, int[] icons, Context context, String[] urls, String[] placeholders, int sessionId) {
        this.names = names;
        this.icons = icons;
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_row_view, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        String name = (String) names.get(position);
        String url = urls[position];
        // For a url ending in "/KVS/TGT/TGT English.pdf" this gives "TGT English.pdf"; a url with
        // no slash is used whole, since lastIndexOf gives -1 there.
        String keptName = url.substring(url.lastIndexOf('/') + 1);
        // The name resolves in the app's private files directory, the same place the tests write
        // kept papers.
        File kept = context.getFileStreamPath(keptName);
        holder.nameView.setText(name);
        // Every list passes one icon for all its rows.
        holder.iconView.setImageResource(icons[0]);
        holder.deleteButton.setVisibility(kept.exists() ? View.VISIBLE : View.GONE);
        // The cast throws ClassCastException if the adapter was given any context but a
        // ChapterList.
        holder.deleteButton.setOnClickListener(v -> ((ChapterList) context).deleteDownloadedFile(keptName));
        holder.itemView.setOnClickListener(v -> {
            if (kept.exists()) {
                openPaper(kept, name);
                return;
            }
            t4.a_2.p(context).e(url, false).c("papers", 1).a(new v4.a_2() {
                @Override
                public void a(@NonNull y4.b_2 downloadRequest, @NonNull x4.b_2 downloadResponse) {
                    ((File) downloadResponse.a()).renameTo(kept);
                    ((ChapterList) context).refreshAdapter();
                    // The list is rebuilt before opening, so on return this row shows its delete
                    // control.
                    openPaper(kept, name);
                }

                @Override
                public void b(@NonNull y4.b_2 downloadRequest, @NonNull Throwable throwable) {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // rather than passing null on.
                    Toast.makeText(context, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void openPaper(File file, String name) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        // FILE tells PdfViewActivity that Path is a file on the device; the tests open URLs with
        // the value URL instead.
        intent.putExtra("Check", "FILE");
        intent.putExtra("Path", file.getPath());
        intent.putExtra("FileName", name);
        context.startActivity(intent);
    }

    // Holds the views of one paper row
    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView iconView;
        private final Button deleteButton;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_chapter);
            iconView = itemView.findViewById(R.id.img_chapter);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }
}
