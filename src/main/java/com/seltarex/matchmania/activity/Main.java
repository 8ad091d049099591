/*
 * Main menu: shows the current level, the app version and a sound checkbox, and routes the play
 * and imprint buttons. Play opens Quiz while GameStateManager reports unsolved photos, and
 * otherwise shows the final-success dialog. On each resume after the very first start, CPSManager
 * requests and shows an app dialog, and onStop cancels it. The checkbox writes through
 * Matchmania.setSoundEnabled, so the static flag and the stored preference change together.
 */
package com.seltarex.matchmania.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.seltarex.graphic.diming.BackgroundDimingTouchAdapter;
import com.seltarex.graphic.diming.ImageDimingTouchAdapter;
import com.seltarex.matchmania.Matchmania;
import com.seltarex.matchmania.R;
import com.seltarex.matchmania.cps.CPSManager;
import com.seltarex.matchmania.fragment.FinalSuccessDialog;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.manager.SoundManager;
import com.seltarex.matchmania.util.Jumper;
import com.seltarex.matchmania.widget.ActionBar;
import com.seltarex.widget.FontButton;

import java.util.Locale;

public class Main extends AbstractActivity {

	private GameStateManager gManager;
	
	protected final String tag = this.getClass().getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		gManager = GameStateManager.getInstance(this);

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
		actionBar.setTitle(getTitle().toString());

		FontButton fbtnPlay = (FontButton) findViewById(R.id.fbtnPlay);
		// Uppercases the layout's label using the device locale.
		fbtnPlay.setText(fbtnPlay.getText().toString()
				.toUpperCase(Locale.getDefault()));
		fbtnPlay.setOnTouchListener(new BackgroundDimingTouchAdapter());

		View vImprint = findViewById(R.id.ivImprint);
		vImprint.setOnClickListener(this);
		vImprint.setOnTouchListener(new ImageDimingTouchAdapter());

		// Version name
		try {
			// If the package isn't found, the exception is swallowed and the version label keeps
			// its layout text.
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;
			((TextView) findViewById(R.id.tvVersion)).setText(version);
		} catch (PackageManager.NameNotFoundException e) {
		}

		CheckBox cbSound = (CheckBox) findViewById(R.id.cbSound);
		cbSound.setChecked(Matchmania.SOUND_ENABLED);
		cbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				getApplicationContext().setSoundEnabled(isChecked);
				SoundManager.getInstance(Main.this).click();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so the level reflects progress made while another screen was on
		// top.
		updateUI();

		// isFirstStart clears its flag as it reads it, so the first resume ever skips the CPS
		// dialog and every later resume requests it.
		if (!getApplicationContext().isFirstStart()) {
			CPSManager.getInstance(this).requestAndShowCPSAppDialog();
		}
	}

	private void updateUI() {
		((TextView) findViewById(R.id.tvLevel)).setText(String.valueOf(gManager.getLevel()));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops any pending CPS request once the menu leaves the screen.
		CPSManager.getInstance(this).cancel();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		if (v.getId() == R.id.fbtnPlay) {
			if (gManager.hasUnsolvedPhotos()) {
				new Jumper().from(this).to(Quiz.class).jump();
			} else {
				FinalSuccessDialog fsd = FinalSuccessDialog.newInstance();
				fsd.show(getSupportFragmentManager(), fsd.getClass().getSimpleName());
			}
		} else if (v.getId() == R.id.ivImprint) {
			new Jumper().from(this).to(Imprint.class).jump();
		}
	}
}
