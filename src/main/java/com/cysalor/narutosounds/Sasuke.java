/*
 * Builds the screen of twelve sound buttons, each showing an activated state, plus an animated
 * down-arrow tied to the scroll view. Six buttons are always activated. The other six read their
 * state from the activity's preferences, keyed by the button's resource id as text, and can be
 * changed later through update. Every button gets its click listener from BaseFragment's
 * getOnClickListener, and the scroll and arrow behaviour also come from BaseFragment helpers.
 */
package com.cysalor.narutosounds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

@SuppressWarnings("ALL")
public class Sasuke extends BaseFragment{
    /**
     * These are assigned only in onCreateView, and update writes to six of them, so update relies
     * on the view having been created first.
     */
    private Button btn_sasuke_amaterasu, btn_sasuke_bibiri_kun, btn_sasuke_chibaku_tensei, btn_sasuke_chidori,
            btn_sasuke_chidori_nagashi,
            btn_sasuke_goukakyuu, btn_sasuke_gouryuka, btn_sasuke_honoikazuchi,
            btn_sasuke_indra_arrow, btn_sasuke_laught,
            btn_sasuke_susano, btn_sasuke_susano_kagutsuchi;
    private ImageView gif_arrow_down;
    /**
     * Both are handed to the base-class scroll listener, while only the scroll view goes to the
     * arrow's click listener.
     */
    private ScrollView scrollView;

    public Sasuke() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sasuke, container, false);
        //find gif scroll down view
        gif_arrow_down = (ImageView) view.findViewById(R.id.gif_arrow_down);
        // Glide.with(this) ties the GIF load to this fragment's lifecycle, so loading stops when
        // the fragment does.
        Glide.with(this).load(R.drawable.arrow_down).asGif().into(gif_arrow_down);
        //configurating scroll view
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        // The listener is registered on the view tree observer, so it fires for scroll changes
        // anywhere in this view hierarchy, not just the scroll view.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(getOnScrollChangeListener(scrollView, gif_arrow_down));
        gif_arrow_down.setOnClickListener(getArrowDownOnClickListener(scrollView));

        btn_sasuke_amaterasu = (Button) view.findViewById(R.id.btn_sasuke_amaterasu);
        // The preference key is the id's decimal text, so an id of 2131230800 gives the key
        // "2131230800". An absent key yields false, so the button starts inactive until true has
        // been stored under that key.
        btn_sasuke_amaterasu.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sasuke_amaterasu.getId()), false));
        btn_sasuke_amaterasu.setOnClickListener(getOnClickListener());

        btn_sasuke_bibiri_kun = (Button) view.findViewById(R.id.btn_sasuke_bibiri_kun);
        // This is set to true with no preference lookup, and update has no case for this id, so
        // the button stays activated.
        btn_sasuke_bibiri_kun.setActivated(true);
        btn_sasuke_bibiri_kun.setOnClickListener(getOnClickListener());

        btn_sasuke_chibaku_tensei = (Button) view.findViewById(R.id.btn_sasuke_chibaku_tensei);
        btn_sasuke_chibaku_tensei.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sasuke_chibaku_tensei.getId()), false));
        btn_sasuke_chibaku_tensei.setOnClickListener(getOnClickListener());

        btn_sasuke_chidori = (Button) view.findViewById(R.id.btn_sasuke_chidori);
        btn_sasuke_chidori.setActivated(true);
        btn_sasuke_chidori.setOnClickListener(getOnClickListener());

        btn_sasuke_chidori_nagashi = (Button) view.findViewById(R.id.btn_sasuke_chidori_nagashi);
        btn_sasuke_chidori_nagashi.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sasuke_chidori_nagashi.getId()), false));
        btn_sasuke_chidori_nagashi.setOnClickListener(getOnClickListener());

        btn_sasuke_goukakyuu = (Button) view.findViewById(R.id.btn_sasuke_goukakyuu);
        btn_sasuke_goukakyuu.setActivated(true);
        btn_sasuke_goukakyuu.setOnClickListener(getOnClickListener());

        btn_sasuke_gouryuka = (Button) view.findViewById(R.id.btn_sasuke_gouryuka);
        btn_sasuke_gouryuka.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sasuke_gouryuka.getId()), false));
        btn_sasuke_gouryuka.setOnClickListener(getOnClickListener());

        btn_sasuke_honoikazuchi = (Button) view.findViewById(R.id.btn_sasuke_honoikazuchi);
        btn_sasuke_honoikazuchi.setActivated(true);
        btn_sasuke_honoikazuchi.setOnClickListener(getOnClickListener());

        btn_sasuke_indra_arrow = (Button) view.findViewById(R.id.btn_sasuke_indra_arrow);
        btn_sasuke_indra_arrow.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sasuke_indra_arrow.getId()), false));
        btn_sasuke_indra_arrow.setOnClickListener(getOnClickListener());

        btn_sasuke_laught = (Button) view.findViewById(R.id.btn_sasuke_laught);
        btn_sasuke_laught.setActivated(true);
        btn_sasuke_laught.setOnClickListener(getOnClickListener());

        btn_sasuke_susano = (Button) view.findViewById(R.id.btn_sasuke_susano);
        btn_sasuke_susano.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sasuke_susano.getId()), false));
        btn_sasuke_susano.setOnClickListener(getOnClickListener());

        btn_sasuke_susano_kagutsuchi = (Button) view.findViewById(R.id.btn_sasuke_susano_kagutsuchi);
        btn_sasuke_susano_kagutsuchi.setActivated(true);
        btn_sasuke_susano_kagutsuchi.setOnClickListener(getOnClickListener());

        return view;
    }

    @Override
    public void update(int id, Boolean isActivated) {
        super.update(id, isActivated);
        // Only the six preference-backed ids have cases here. Ids of the always-activated buttons,
        // and any other id, fall through the switch without changing any button.
        switch (id) {
            case R.id.btn_sasuke_amaterasu:
                btn_sasuke_amaterasu.setActivated(isActivated); break;
            case R.id.btn_sasuke_chibaku_tensei:
                btn_sasuke_chibaku_tensei.setActivated(isActivated); break;
            case R.id.btn_sasuke_chidori_nagashi:
                btn_sasuke_chidori_nagashi.setActivated(isActivated); break;
            case R.id.btn_sasuke_gouryuka:
                btn_sasuke_gouryuka.setActivated(isActivated); break;
            case R.id.btn_sasuke_indra_arrow:
                btn_sasuke_indra_arrow.setActivated(isActivated); break;
            case R.id.btn_sasuke_susano:
                btn_sasuke_susano.setActivated(isActivated); break;
        }
    }
}
