/*
 * Feeds a RecyclerView from a list of ModItem. Each row shows the mod's title and loads its image
 * from its URL with Picasso, showing a placeholder until the image arrives. Tapping a row starts
 * FunkinModsToMcpe with that row's adapter position, which the mod screen uses as an index into
 * ModList.mods.
 */
package app.mods.common;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.helpers.ModItem;

import com.squareup.picasso.Picasso;
import com.velriro.minecraftmod_fnf.FunkinModsToMcpe;
import com.velriro.minecraftmod_fnf.R;

import java.util.List;

/** Lists the mods; tapping one opens the mod screen with its index. */
public class ModsAdapter extends RecyclerView.Adapter<ModsAdapter.ModHolder> {
    /**
     * This is the caller's list, not a copy, so rows reflect whatever it holds at bind time.
     */
    private final List<ModItem> mods;

    public ModsAdapter(List<ModItem> mods) {
        this.mods = mods;
    }

    @Override
    public ModHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the layout's params apply.
        return new ModHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.funkinmoditem, parent, false));
    }

    @Override
    public void onBindViewHolder(ModHolder holder, int position) {
        ModItem mod = mods.get(position);
        holder.title.setText(mod.title);
        // Picasso loads asynchronously, so the placeholder shows first, including on a recycled
        // holder.
        Picasso.get().load(mod.imageUrl).placeholder(R.drawable.mod_placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return mods.size();
    }

    static class ModHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        ModHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.modItemTitle);
            image = itemView.findViewById(R.id.modItemImage);
            // The listener is set once per holder. It reads the position only at click time, so a
            // recycled holder reports the row it now shows; the position is -1 (NO_POSITION) while
            // the holder has none.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), FunkinModsToMcpe.class);
                    // The index must match the order of ModList.mods; the list-screen test expects
                    // 1 after tapping the second row.
                    intent.putExtra(AppHelper.modIndexKey, getBindingAdapterPosition());
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}
