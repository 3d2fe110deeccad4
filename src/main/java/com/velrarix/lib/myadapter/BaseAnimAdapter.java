package com.velrarix.lib.myadapter;

import android.support.v7.widget.RecyclerView;

/**
 * Common parent of the RecyclerView adapters that use the generic ViewHolder type. It adds
 * nothing; subclasses implement the usual adapter methods.
 */
public abstract class BaseAnimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
