/*
 * Loads the mod catalogue and shows it as a one-column list. onCreate shows a progress dialog,
 * queues a Volley GET to AppHelper.modsUrl and returns at once. The response listener parses a
 * JSON array of objects with title and imageUrl into ModItem entries, publishes the list through
 * the static ModList.mods and attaches a ModsAdapter. The error listener dismisses the dialog and
 * passes a failure text to e_2.c, leaving the list without an adapter. Volley runs both listeners
 * on the main thread, so they can touch views directly.
 */
package com.velriro.minecraftmod_fnf;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mods.common.AppHelper;
import app.core.helpers.ClickCounter;
import app.core.helpers.ModItem;
import app.mods.common.ModList;
import app.mods.common.ModsAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import d.a.a.e_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FunkinModsMcpeCycles extends AppCompatActivity {

    public RecyclerView modsRecycler;
    public ClickCounter clickState;
    /**
     * Filled in place by the response listener and then shared by reference with ModList.mods and
     * the adapter.
     */
    public List<ModItem> mods;
    public NativeAdViewContentStream cycleNativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funkinmodsmcpecycle);

        modsRecycler = ((RecyclerView)findViewById(R.id.modsCycle));
        cycleNativeAd = findViewById(R.id.mCycleNat);

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayouts.
        modsRecycler.setHasFixedSize(true);
        // A grid with span count 1 lays items out in a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,1);
        modsRecycler.setLayoutManager(layoutManager);
        // Starts empty; filled from the server's response below.
        mods = new ArrayList<>();

        final ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Mods Loading ...");
        loadingDialog.show();

        // A new Volley queue is created for each onCreate call; the request is queued on it below.
        // Each listener stops it once the request has answered, which ends its dispatcher threads.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);

        Request<String> stringRequest = new StringRequest
                (
                        Request.Method.GET,
                        AppHelper.modsUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response)
                            {
                                try {
                                    JSONArray items = new JSONArray(response);
                                    // Example: a response [{"title":"A","imageUrl":"u"}] adds one
                                    // ModItem("A","u"); a missing key or a non-object element
                                    // throws JSONException.
                                    for (int i = 0; i < items.length(); i++) {
                                        JSONObject item = items.getJSONObject(i);
                                        mods.add(new ModItem(item.getString("title"), item.getString("imageUrl")));
                                    }
                                } catch (JSONException e) {
                                    // Items added before a bad element stay, and the code below
                                    // still publishes them, so a partly malformed response shows a
                                    // partial list.
                                    e.printStackTrace();
                                }
                                ModList.mods = mods;
                                requestQueue.stop();
                                modsRecycler.setAdapter(new ModsAdapter(mods));
                                // The response can arrive after the user has left; the dialog is
                                // dismissed only while the activity is alive, since its window is
                                // gone afterwards.
                                if (!isDestroyed()) loadingDialog.dismiss();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                requestQueue.stop();
                                if (!isDestroyed()) loadingDialog.dismiss();
                                e_2.c(FunkinModsMcpeCycles.this, "Mods could not be loaded, check your connection", Toast.LENGTH_LONG, true).show();
                            }
                        }
                );
        requestQueue.add(stringRequest);
        // The native ad loads while the request is still pending, since the request was only
        // queued.
        AppHelper.showNativeAd(FunkinModsMcpeCycles.this,cycleNativeAd);

    }
}
