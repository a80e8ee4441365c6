/*
 * Binds a list of Category objects to RecyclerView rows, each showing the category caption and a
 * drawable chosen from its category id, and opens ItemActivity when a row is tapped. RecyclerView
 * calls onCreateViewHolder to inflate main_row, MyViewHolder caches that row's text and image
 * views, and onBindViewHolder fills them for a given position. The list passed to the constructor
 * is stored as is, so getItemCount and every bind and click read its current contents. The same
 * Context both inflates rows and starts the detail screen, passing caption, categoryId and
 * background as extras.
 */
package com.tellelio.hindistatus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellelio.hindistatus.R;
import com.tellelio.hindistatus.activity.ItemActivity;
import com.tellelio.hindistatus.model.Category;

import java.util.List;

public class AllTaskAdapter extends RecyclerView.Adapter<AllTaskAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor; the positions RecyclerView hands to the adapter
     * index straight into it.
     */
    List<Category> categoryList;
    Context context;
    /**
     * Scratch value overwritten on each bind with the current row's category id and read only
     * later in that same bind, so between binds it holds whichever row was bound last.
     */
    int id;

    public AllTaskAdapter(Context context,List<Category> categoryList) {
        this.categoryList = categoryList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row's layout params resolve, but with attachToRoot false
        // because RecyclerView adds the view itself; with true, inflate would return the parent
        // instead of the row.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.main_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Caption and image are set on every bind because a holder is reused for different
        // positions as the list scrolls.
        holder.tvItem.setText(categoryList.get(position).getCaption());
        id=categoryList.get(position).getCategoryId();
        Log.d("ID", String.valueOf(id));
        // Maps category id n to drawable imgn, for example id 7 gives R.drawable.img7; ids outside
        // 1 to 54 match no case, so no setImageResource call is made on that bind.
        switch (id) {
            case 1:
                holder.imgItem.setImageResource(R.drawable.img1);
                break;
            case 2:
                holder.imgItem.setImageResource(R.drawable.img2);
                break;
            case 3:
                holder.imgItem.setImageResource(R.drawable.img3);
                 break;
            case 4:
                holder.imgItem.setImageResource(R.drawable.img4);
                 break;
            case 5:
                holder.imgItem.setImageResource(R.drawable.img5);
                 break;
            case 6:
                holder.imgItem.setImageResource(R.drawable.img6);
                 break;
            case 7:
                holder.imgItem.setImageResource(R.drawable.img7);
                 break;
            case 8:
                holder.imgItem.setImageResource(R.drawable.img8);
                 break;
            case 9:
                holder.imgItem.setImageResource(R.drawable.img9);
                 break;
            case 10:
                holder.imgItem.setImageResource(R.drawable.img10);
                 break;
            case 11:
                holder.imgItem.setImageResource(R.drawable.img11);
                 break;
            case 12:
                holder.imgItem.setImageResource(R.drawable.img12);
                 break;
            case 13:
                holder.imgItem.setImageResource(R.drawable.img13);
                 break;
            case 14:
                holder.imgItem.setImageResource(R.drawable.img14);
                 break;
            case 15:
                holder.imgItem.setImageResource(R.drawable.img15);
                 break;
            case 16:
                holder.imgItem.setImageResource(R.drawable.img16);
                 break;
            case 17:
                holder.imgItem.setImageResource(R.drawable.img17);
                 break;
            case 18:
                holder.imgItem.setImageResource(R.drawable.img18);
                 break;
            case 19:
                holder.imgItem.setImageResource(R.drawable.img19);
                 break;
            case 20:
                holder.imgItem.setImageResource(R.drawable.img20);
                 break;
            case 21:
                holder.imgItem.setImageResource(R.drawable.img21);
                 break;
            case 22:
                holder.imgItem.setImageResource(R.drawable.img22);
                 break;
            case 23:
                holder.imgItem.setImageResource(R.drawable.img23);
                 break;
            case 24:
                holder.imgItem.setImageResource(R.drawable.img24);
                 break;
            case 25:
                holder.imgItem.setImageResource(R.drawable.img25);
                 break;
            case 26:
                holder.imgItem.setImageResource(R.drawable.img26);
                 break;
            case 27:
                holder.imgItem.setImageResource(R.drawable.img27);
                 break;
            case 28:
                holder.imgItem.setImageResource(R.drawable.img28);
                 break;
            case 29:
                holder.imgItem.setImageResource(R.drawable.img29);
                 break;
            case 30:
                holder.imgItem.setImageResource(R.drawable.img30);
                 break;
            case 31:
                holder.imgItem.setImageResource(R.drawable.img31);
                 break;
            case 32:
                holder.imgItem.setImageResource(R.drawable.img32);
                 break;
            case 33:
                holder.imgItem.setImageResource(R.drawable.img33);
                 break;
            case 34:
                holder.imgItem.setImageResource(R.drawable.img34);
                 break;
            case 35:
                holder.imgItem.setImageResource(R.drawable.img35);
                 break;
            case 36:
                holder.imgItem.setImageResource(R.drawable.img36);
                 break;
            case 37:
                holder.imgItem.setImageResource(R.drawable.img37);
                 break;
            case 38:
                holder.imgItem.setImageResource(R.drawable.img38);
                 break;
            case 39:
                holder.imgItem.setImageResource(R.drawable.img39);
                 break;
            case 40:
                holder.imgItem.setImageResource(R.drawable.img40);
                 break;
            case 41:
                holder.imgItem.setImageResource(R.drawable.img41);
                 break;
            case 42:
                holder.imgItem.setImageResource(R.drawable.img42);
                 break;
            case 43:
                holder.imgItem.setImageResource(R.drawable.img43);
                 break;
            case 44:
                holder.imgItem.setImageResource(R.drawable.img44);
                 break;
            case 45:
                holder.imgItem.setImageResource(R.drawable.img45);
                 break;
            case 46:
                holder.imgItem.setImageResource(R.drawable.img46);
                 break;
            case 47:
                holder.imgItem.setImageResource(R.drawable.img47);
                 break;
            case 48:
                holder.imgItem.setImageResource(R.drawable.img48);
                 break;
            case 49:
                holder.imgItem.setImageResource(R.drawable.img49);
                 break;
            case 50:
                holder.imgItem.setImageResource(R.drawable.img50);
                 break;
            case 51:
                holder.imgItem.setImageResource(R.drawable.img51);
                 break;
            case 52:
                holder.imgItem.setImageResource(R.drawable.img52);
                break;
            case 53:
                holder.imgItem.setImageResource(R.drawable.img53);
                 break;
            case 54:
                holder.imgItem.setImageResource(R.drawable.img54);
                break;
        }
        // A new listener replaces the previous one on each bind. It captures the position bound
        // here and reads that index from categoryList again when tapped, so the extras reflect the
        // list's contents at click time rather than at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen that is started gets three extras under the keys caption, categoryId
                // and background, so the receiving side has to use these same key strings.
                Intent intent = new Intent(context,ItemActivity.class);
                intent.putExtra("caption",categoryList.get(position).getCaption());
                intent.putExtra("categoryId", categoryList.get(position).getCategoryId() );
                intent.putExtra("background", categoryList.get(position).getBackground());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the stored list, so rows appear or vanish only after the list changes and the
        // adapter is notified.
        return categoryList.size();
    }

    /**
     * Looks up the row's views once when a row is inflated, so each later bind only sets values on
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItem;
        private ImageView imgItem;

        public MyViewHolder(View view) {
            super(view);
             // imgRow and tvRow have to exist in main_row, otherwise findViewById returns null and
             // the first bind throws.
             imgItem = view.findViewById(R.id.imgRow);
            tvItem = view.findViewById(R.id.tvRow);

        }
    }
}
