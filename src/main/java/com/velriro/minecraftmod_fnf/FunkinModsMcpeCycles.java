package com.velriro.minecraftmod_fnf;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.helpers.AppHelper;
import app.core.helpers.ClickCounter;
import app.core.helpers.ModItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Mod list screen: shows a loading dialog, queues a GET request to AppHelper.modsUrl, and shows a
 * native ad.
 */
public class FunkinModsMcpeCycles extends AppCompatActivity {

    public RecyclerView modsRecycler;
    public ClickCounter clickState;
    public List<ModItem> mods;
    public NativeAdViewContentStream cycleNativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funkinmodsmcpecycle);

        modsRecycler = ((RecyclerView)findViewById(R.id.modsCycle));
        cycleNativeAd = findViewById(R.id.mCycleNat);

        // Declares that the RecyclerView's own size does not depend on its contents, which lets it
        // skip layout passes when items change.
        modsRecycler.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,1);
        modsRecycler.setLayoutManager(layoutManager);
        // Starts empty. Nothing is added in the code shown here.
        mods = new ArrayList<>();

        final ProgressDialog builder = new ProgressDialog(this);
        builder.setMessage("Mods Loading ...");
        builder.show();

        // A new Volley queue is created for each onCreate call; the request is queued on it below.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);

        Request<String> stringRequest = new StringRequest
                (
                        Request.Method.GET,
                        AppHelper.modsUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response)
                            {

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {

                            }
                        }
                );
        requestQueue.add(stringRequest);
        AppHelper.showNativeAd(FunkinModsMcpeCycles.this,cycleNativeAd);

    }
}
