package app.editor.params;

import android.view.View;

import app.editor.params.BlendModeAdapter.CategoryViewHolder;

public final class CategoryClickListener implements View.OnClickListener {
   public final BlendCategory owner;
   public final BlendModeAdapter adapter;
   public final CategoryViewHolder holder;

   public CategoryClickListener(BlendCategory owner, BlendModeAdapter adapter, CategoryViewHolder holder) {
      this.owner = owner;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      BlendModeAdapter.onCategoryClick(this.owner, this.adapter, this.holder, view);
   }
}
