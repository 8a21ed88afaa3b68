/*
 * Keeps sections with their item lists in mSectionDataMap and flattens them into mDataArrayList,
 * the only list the inner adapter and span lookup read. Call addSection for each group, then
 * notifyDataSetChanged; until that call the grid shows nothing new, because adding only fills the
 * map. Toggling a header flips its isExpanded and reflattens, so the adapter and span lookup
 * always agree on which positions are headers.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.databinding.LayoutItemBinding;
import com.alsania.databinding.LayoutSectionBinding;
import com.alsania.models.Item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a grid on the given RecyclerView where each section header spans the full width and is
 * followed by its items, gridSpanCount per row. The header's toggle expands or collapses the
 * section. Sections are kept in the order they were added; adding a name twice adds two sections.
 */
public class SectionedExpandableLayoutHelper {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Keyed by Section instance; Section does not override equals, so two sections with the same
     * name are separate keys.
     */
    private final LinkedHashMap<Section, ArrayList<Item>> mSectionDataMap = new LinkedHashMap<>();
    /**
     * Flat list of Section and Item objects in display order; its indexes are the adapter
     * positions.
     */
    private final ArrayList<Object> mDataArrayList = new ArrayList<>();
    private final SectionedGridAdapter mAdapter;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView,
                                           ItemClickListener itemClickListener, int gridSpanCount) {
        final GridLayoutManager layoutManager = new GridLayoutManager(context, gridSpanCount);
        // Headers ask for getSpanCount spans and so fill a whole row; items take one cell. E.g.
        // with 3 spans and a section of 4 items, the header fills row 1, items fill row 2 and one
        // cell of row 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mDataArrayList.get(position) instanceof Section ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SectionedGridAdapter(itemClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The list is stored by reference and the new section starts expanded; the grid changes only
     * on the next notifyDataSetChanged.
     */
    public void addSection(String sectionName, ArrayList<Item> items) {
        mSectionDataMap.put(new Section(sectionName), items);
    }

    /**
     * Rebuilds the flat row list from the sections (collapsed ones without their items) and
     * redraws the grid.
     */
    public void notifyDataSetChanged() {
        // Clearing then rebuilding makes the flat list match the map; e.g. A with 2 items expanded
        // and B with 3 items collapsed give A, a1, a2, B, four rows.
        mDataArrayList.clear();
        for (Map.Entry<Section, ArrayList<Item>> entry : mSectionDataMap.entrySet()) {
            mDataArrayList.add(entry.getKey());
            if (entry.getKey().isExpanded)
                mDataArrayList.addAll(entry.getValue());
        }
        // A full refresh is sent because toggling a section shifts the positions of all later
        // rows.
        mAdapter.notifyDataSetChanged();
    }

    private class SectionedGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ItemClickListener mItemClickListener;

        SectionedGridAdapter(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            return mDataArrayList.get(position) instanceof Section ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_TYPE_SECTION)
                return new SectionViewHolder(LayoutSectionBinding.inflate(inflater, parent, false));
            return new ItemViewHolder(LayoutItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are told apart by class, which follows getItemViewType for the same
            // position.
            if (holder instanceof SectionViewHolder) {
                final Section section = (Section) mDataArrayList.get(position);
                final LayoutSectionBinding binding = ((SectionViewHolder) holder).binding;
                binding.textSection.setText(section.getName());
                // The checked state is reset from the section on each bind, since a recycled
                // header may have shown another section.
                binding.toggleButtonSection.setChecked(section.isExpanded);
                binding.toggleButtonSection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click runs after the toggle has flipped itself, so isChecked already
                        // gives the new state; reflattening then adds or removes the section's
                        // items.
                        section.isExpanded = binding.toggleButtonSection.isChecked();
                        SectionedExpandableLayoutHelper.this.notifyDataSetChanged();
                    }
                });
                // Tapping the header outside the toggle reports the section itself to the
                // listener.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.itemClicked(section);
                    }
                });
            } else {
                final Item item = (Item) mDataArrayList.get(position);
                LayoutItemBinding binding = ((ItemViewHolder) holder).binding;
                binding.textItem.setText(item.getName());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.itemClicked(item);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mDataArrayList.size();
        }
    }

    /**
     * Holders keep their bindings so binds reuse the looked-up views.
     */
    private static class SectionViewHolder extends RecyclerView.ViewHolder {
        final LayoutSectionBinding binding;

        SectionViewHolder(LayoutSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        final LayoutItemBinding binding;

        ItemViewHolder(LayoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
