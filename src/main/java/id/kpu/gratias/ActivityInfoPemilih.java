/*
 * Shows one of five fragments in a shared container and switches between them from a bottom
 * navigation bar. onCreate reads a Kwk, a Tps and two Paslon lists from the launching intent,
 * shows the profile fragment and then wires up the bar. Each show method sets the action-bar
 * title, builds that fragment's arguments from those fields, hides the fragment tagged
 * activeFragment and then adds or shows its own, so activeFragment must name the visible fragment
 * after every switch. Tags are the fragments' simple class names. Back leaves for the search
 * screen.
 */
package id.kpu.gratias;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.kpu.gratias.fragment.KwkFragment;
import id.kpu.gratias.fragment.PaslonFragment;
import id.kpu.gratias.fragment.PetugasFragment;
import id.kpu.gratias.fragment.RekapFragment;
import id.kpu.gratias.fragment.TpsFragment;
import id.kpu.gratias.parcelable.Kwk;
import id.kpu.gratias.parcelable.Paslon;
import id.kpu.gratias.parcelable.Tps;
import id.kpu.gratias.utils.AlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActivityInfoPemilih extends AppCompatActivity {
  /**
   * Filled by ButterKnife.bind in onCreate, which runs before setupBottomNavigationView reads it.
   */
  @BindView(R.id.bottom_navigation) BottomNavigationView bottomNavigationView;

  private FragmentManager fragmentManager;
  private KwkFragment kwkFragment;
  private TpsFragment tpsFragment;
  private PetugasFragment petugasFragment;
  private PaslonFragment paslonFragment;
  private RekapFragment rekapFragment;

  /**
   * Tag of the fragment now on screen. Every show method hides the fragment under this tag first,
   * so each one sets this field last.
   */
  private String activeFragment;

  private Kwk kwk;
  private Tps tps;
  private List<Paslon> paslonGubernur;
  private List<Paslon> paslonKabKota;

  /**
   * Stays null when there is no support action bar, which is why every show method checks it
   * before setting the title.
   */
  private TextView actionbarTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_pemilih);
    ButterKnife.bind(this);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      getSupportActionBar().setCustomView(R.layout.custom_actionbar);

      View actionbarCustomView = getSupportActionBar().getCustomView();
      actionbarTitle = actionbarCustomView.findViewById(R.id.actionbar_title);
      ImageView actionbarExitButton = actionbarCustomView.findViewById(R.id.btn_exit);

      actionbarExitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AlertDialog.showExitConfirmation(ActivityInfoPemilih.this);
        }
      });
    }
    // Extras are taken as sent. A missing one leaves its field null, and that null is passed on
    // into the fragment arguments.
    kwk = getIntent().getParcelableExtra("KWK");
    tps = getIntent().getParcelableExtra("TPS");

    paslonGubernur = getIntent().getParcelableArrayListExtra("PASLON_GUBERNUR");
    paslonKabKota = getIntent().getParcelableArrayListExtra("PASLON_KABKOTA");

    // Each fragment is created once and added on its first tab switch; later switches show the one
    // held under its tag, which after a recreation is the restored one. Only the arguments bundle
    // is rebuilt each time.
    kwkFragment = new KwkFragment();
    tpsFragment = new TpsFragment();
    petugasFragment = new PetugasFragment();
    paslonFragment = new PaslonFragment();
    rekapFragment = new RekapFragment();

    fragmentManager = getSupportFragmentManager();

    // Set before the first show so it names the profile tag from the start. On a fresh start
    // showKwkFragment takes the add branch, so nothing is hidden yet.
    activeFragment = KwkFragment.class.getSimpleName();
    showKwkFragment();

    setupBottomNavigationView();
  }

  @SuppressLint("RestrictedApi")
  private void setupBottomNavigationView() {
    // The menu view is the navigation view's first child; the cast relies on the design library's
    // internal view layout, hence the RestrictedApi suppression.
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

    try {
      // Reflection clears the private shifting flag so the items are not laid out in shifting
      // mode. If the field is missing or cannot be set, the error is logged, the bar keeps its
      // default mode and the listener below is still installed.
      Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
      shiftingMode.setAccessible(true);
      shiftingMode.setBoolean(menuView, false);
      shiftingMode.setAccessible(false);

      for (int i = 0; i < menuView.getChildCount(); i++) {
        BottomNavigationItemView bottomNavigationItemView = (BottomNavigationItemView) menuView.getChildAt(i);
        bottomNavigationItemView.setShiftingMode(false);
        // Re-applying each item's own checked state makes the item refresh its look after the mode
        // change.
        bottomNavigationItemView.setChecked(bottomNavigationItemView.getItemData().isChecked());
      }
    } catch (NoSuchFieldException e) {
      Log.e("[SIJALIH]", "Unable to get shift mode field", e);
    } catch (IllegalAccessException e) {
      Log.e("[SIJALIH]", "Unable to change value of shift mode", e);
    }

    bottomNavigationView.setOnNavigationItemSelectedListener(
      new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
          // Returning true for the five known ids lets the bar mark the tapped item as selected.
          // Any other id returns false, and the selection stays where it was.
          boolean ret = true;

          switch (item.getItemId()) {
            case R.id.navigation_profil:
              showKwkFragment();
              break;
            case R.id.navigation_tps:
              showTpsFragment();
              break;
            case R.id.navigation_petugas:
              showPetugasFragment();
              break;
            case R.id.navigation_paslon:
              showPaslonFragment();
              break;
            case R.id.navigation_rekap:
              showRekapFragment();
              break;
            default:
              ret = false;
              break;
          }

          return ret;
        }
      });
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // The navigation view has restored its selected tab; selecting it again shows that tab's
    // fragment in place of the profile that onCreate showed.
    bottomNavigationView.setSelectedItemId(bottomNavigationView.getSelectedItemId());
  }

  @Override
  public void onBackPressed() {
    // Back always opens the search screen and finishes this activity, rather than returning to
    // whatever screen was below it.
    Intent intent = new Intent(this, ActivitySearch.class);
    startActivity(intent);
    finish();
  }

  private void showKwkFragment() {
    if (actionbarTitle != null) {
      actionbarTitle.setText(R.string.title_profile);
    }
    // Looked up by tag rather than through the field, so after a recreation the restored fragment
    // is found and the field instance is not added a second time.
    Fragment fragment = fragmentManager.findFragmentByTag(KwkFragment.class.getSimpleName());
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    Bundle bundle = new Bundle();
    bundle.putParcelable("KWK", kwk);
    bundle.putParcelable("TPS", tps);
    // The arguments go on the field instance, so they only reach the screen when that instance is
    // the one added, that is, when no fragment held the tag yet.
    kwkFragment.setArguments(bundle);

    if (fragment == null) {
      fragmentTransaction.add(R.id.frame_container, kwkFragment, KwkFragment.class.getSimpleName());
      fragmentTransaction.commit();
    } else {
      // If the profile tab is tapped while it is already active, this hides and shows the same
      // fragment in one transaction, so it stays visible.
      fragmentTransaction.hide(fragmentManager.findFragmentByTag(activeFragment));
      fragmentTransaction.show(fragment);
      fragmentTransaction.commit();
    }
    activeFragment = KwkFragment.class.getSimpleName();
  }

  private void showTpsFragment() {
    if (actionbarTitle != null) {
      actionbarTitle.setText(R.string.title_tps);
    }
    Fragment fragment = fragmentManager.findFragmentByTag(TpsFragment.class.getSimpleName());
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    Bundle bundle = new Bundle();
    // The casts hold because getParcelableArrayListExtra returns ArrayList instances, or null when
    // the extra is absent.
    bundle.putParcelableArrayList("PASLON_GUBERNUR", (ArrayList<? extends Parcelable>) paslonGubernur);
    bundle.putParcelableArrayList("PASLON_KABKOTA", (ArrayList<? extends Parcelable>) paslonKabKota);
    bundle.putParcelable("TPS", tps);
    tpsFragment.setArguments(bundle);

    // Hiding is queued in the same transaction as the add or show, so only one fragment is visible
    // once it commits.
    fragmentTransaction.hide(fragmentManager.findFragmentByTag(activeFragment));

    if (fragment == null) {
      fragmentTransaction.add(R.id.frame_container, tpsFragment, TpsFragment.class.getSimpleName());
      fragmentTransaction.commit();
    } else {
      fragmentTransaction.show(fragment);
      fragmentTransaction.commit();
    }
    activeFragment = TpsFragment.class.getSimpleName();
  }

  private void showPetugasFragment() {
    if (actionbarTitle != null) {
      actionbarTitle.setText(R.string.title_petugas);
    }
    Fragment fragment = fragmentManager.findFragmentByTag(PetugasFragment.class.getSimpleName());
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    Bundle bundle = new Bundle();
    bundle.putParcelable("TPS", tps);
    // This fragment receives only the Tps object.
    petugasFragment.setArguments(bundle);

    fragmentTransaction.hide(fragmentManager.findFragmentByTag(activeFragment));
    if (fragment == null) {
      fragmentTransaction.add(R.id.frame_container, petugasFragment, PetugasFragment.class.getSimpleName());
      fragmentTransaction.commit();
    } else {
      fragmentTransaction.show(fragment);
      fragmentTransaction.commit();
    }
    activeFragment = PetugasFragment.class.getSimpleName();
  }

  private void showPaslonFragment() {
    if (actionbarTitle != null) {
      actionbarTitle.setText(R.string.title_paslon);
    }
    Fragment fragment = fragmentManager.findFragmentByTag(PaslonFragment.class.getSimpleName());
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("PASLON_GUBERNUR", (ArrayList<? extends Parcelable>) paslonGubernur);
    bundle.putParcelableArrayList("PASLON_KABKOTA", (ArrayList<? extends Parcelable>) paslonKabKota);
    // This fragment receives only the two Paslon lists, without Tps.
    paslonFragment.setArguments(bundle);

    fragmentTransaction.hide(fragmentManager.findFragmentByTag(activeFragment));
    if (fragment == null) {
      fragmentTransaction.add(R.id.frame_container, paslonFragment, PaslonFragment.class.getSimpleName());
      fragmentTransaction.commit();
    } else {
      fragmentTransaction.show(fragment);
      fragmentTransaction.commit();
    }
    activeFragment = PaslonFragment.class.getSimpleName();
  }

  private void showRekapFragment() {
    if (actionbarTitle != null) {
      actionbarTitle.setText(R.string.title_rekap);
    }
    Fragment fragment = fragmentManager.findFragmentByTag(RekapFragment.class.getSimpleName());
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("PASLON_GUBERNUR", (ArrayList<? extends Parcelable>) paslonGubernur);
    bundle.putParcelableArrayList("PASLON_KABKOTA", (ArrayList<? extends Parcelable>) paslonKabKota);
    bundle.putParcelable("TPS", tps);
    // Gets the same three values as the TPS fragment: both lists and the Tps object.
    rekapFragment.setArguments(bundle);

    fragmentTransaction.hide(fragmentManager.findFragmentByTag(activeFragment));
    if (fragment == null) {
      fragmentTransaction.add(R.id.frame_container, rekapFragment, RekapFragment.class.getSimpleName());
      fragmentTransaction.commit();
    } else {
      fragmentTransaction.show(fragment);
      fragmentTransaction.commit();
    }
    activeFragment = RekapFragment.class.getSimpleName();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
