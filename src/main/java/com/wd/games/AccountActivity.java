/*
 * Account screen that shows balances, profile details and a paged transaction history, and changes
 * the profile photo from the camera or the gallery. onCreate binds the views, routes every tap to
 * onClick and attaches GameListAdapter over transactions to the RecyclerView. It then requests the
 * balance, the profile and the first history page; balance and profile replies go to
 * AccountResponseCallback with 0 and 2 as the last argument, and history replies go to
 * HistoryCallback. For a photo, a tap checks the needed permission and either opens the picker or
 * camera, or asks for the permission, which onRequestPermissionsResult handles. onActivityResult
 * then sets imagePath and starts SplashAsyncTask behind a progress message.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AIODialogClickListener;
import app.callbacks.AccountResponseCallback;
import app.callbacks.HistoryCallback;
import app.callbacks.LayoutIds;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.network.ApiClient;
import app.ui2.GameListAdapter;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.util.AIOApplication;

import androidx.appcompat.app.AlertDialog;

import app.async2.SplashAsyncTask;

import java.io.File;
import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import retrofit2.Call;

import app.scroll.EndlessScrollListener;

public class AccountActivity extends MainActivity implements View.OnClickListener {
	public JoshProfileDetailsResponseData profileDetails;
	/**
	 * Null until openCamera sets it before launching, or until a gallery result fills it in.
	 */
	public String imagePath = null;

	/**
	 * Result code for the gallery pick. The storage permission request uses 2925, and the camera
	 * uses 2241 for both its permission request and its capture.
	 */
	private static final int REQUEST_CODE = 18178;

	public TextView balanceText;
	public CardView depositCard;
	public ConstraintLayout parentLayout;
	public TextView depositText;
	public TextView winningText;
	public TextView txtBonusAmt;

	public ConstraintLayout shimmerLayout;

	public CardView withdrawCard;

	public ImageView selectPP;
	public TextView errorMsg;
	public TextView tvUsername;
	public TextView tvEmail;

	public ImageView getCurrentAmount;

	public ImageView messageBonus;
	public ImageView messageWithdraw;
	public ImageView messageDeposit;

	public ImageView amount_info;
	public ImageView lockedInfo;

	public ImageView navigateBackInfo;

	public AccountActivity selfActivity;

	public RecyclerView historyTransactionRv;
	/**
	 * Shared with the adapter; its size is the start value sent for the next history page.
	 */
	public final ArrayList transactions = new ArrayList<>();
	public GameListAdapter transactionAdapter;
	public LinearLayoutManager layoutManager;
	public OnScrollLoadMoreListener scrollListener;
	public TextView txtLockedBonus;

	public final void fetchBalance() {
		// selfActivity is set in onCreate, so this must not run before then.
		Call call = AIOApplication.getRummyBalance(selfActivity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(selfActivity));
		call.enqueue(new AccountResponseCallback(this, selfActivity, 0));
	}

	public final void fetchProfile() {
		Call call = AIOApplication.getProfileDetails(selfActivity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(selfActivity));
		// Logs the request URL before the call is queued.
		AppLogger.log(AccountActivity.class.getCanonicalName(), call.request().url().toString());
		call.enqueue(new AccountResponseCallback(this, selfActivity, 2));
	}

	public ImageView cameraName;

	/**
	 * Queries the _data column of the content URI and returns its value from the first row.
	 * loadInBackground runs synchronously on the calling thread. A URI without that column makes
	 * getColumnIndexOrThrow throw.
	 */
	public final String getImagePathFromUri(Uri uri) {
		String[] uriArray = new String[]{"_data"};
		CursorLoader loader = new CursorLoader(this.selfActivity, uri, uriArray, null, null, null);
		Cursor cursor = loader.loadInBackground();
		int columnIndex = cursor.getColumnIndexOrThrow("_data");
		cursor.moveToFirst();
		String result = cursor.getString(columnIndex);
		cursor.close();
		return result;
	}

	/**
	 * i is sent as the start value with a fixed size of "10"; onCreate passes the current list
	 * size. When i is 0 the shimmer shows and the content hides, so only the first load shows the
	 * placeholder. For example, with 20 items held the request carries "20" and "10".
	 */
	public final void loadTransactions(int i) {
		if (i == 0) {
			shimmerLayout.setVisibility(View.VISIBLE);
			parentLayout.setVisibility(View.INVISIBLE);
		}
		String apiKey = getResources().getString(StringResources.aoi_server_api_key);
		String token = AIOApplication.getLoginAuthToken(selfActivity);
		String string = String.valueOf(i);
		String str2 = "10";
		Call call = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getAllTransactionsApi(apiKey, token, string, str2);
		// HistoryCallback receives i so it knows which load the reply belongs to.
		call.enqueue(new HistoryCallback(this, selfActivity, i, 0));
	}

	public AccountActivity() {
		new ArrayList<>();
	}

	public final void openCamera() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// When no app can handle image capture, nothing happens.
		if (cameraIntent.resolveActivity(getPackageManager()) != null) {
			// Uses the app-specific external pictures folder, with a subfolder named after the app
			// string.
			File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(StringResources.app_name));
			if (!mediaStorageDir.exists()) {
				mediaStorageDir.mkdirs();
			}
			// The millisecond timestamp gives each capture its own file name.
			File imageFile = new File(mediaStorageDir, "tez_" + System.currentTimeMillis() + "profileimage.jpg");
			imagePath = imageFile.getAbsolutePath();
			// The authority is the package name plus ".GenericFileProvider" and must match a
			// provider declared for the app. The write grant lets the camera app save into this
			// file.
			Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".GenericFileProvider", imageFile);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			// The photo is written to imagePath, and the result comes back with code 2241.
			startActivityForResult(cameraIntent, 2241);
		}
	}

	public final void openGalleryPicker() {
		Intent intent;
		// From API 33 the system photo picker is used; below that, ACTION_PICK over external
		// images.
		if (Build.VERSION.SDK_INT >= 33) {
			intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE);
	}

	public final void showPermissionDialog(String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Permission Required");
		dialog.setMessage(message);
		// The "Open Settings" button is handled by AIODialogClickListener with code 1.
		dialog.setPositiveButton("Open Settings", new AIODialogClickListener(this, 1));
		dialog.setNegativeButton("Cancel", null);
		dialog.show();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera result carries no path; the file chosen in openCamera is already in
		// imagePath.
		if (requestCode == 2241){
			if (resultCode == RESULT_OK) {
				Log.d(AccountActivity.class.getCanonicalName(), "getpath CAMERA - " + imagePath);
				showProgress(selfActivity.getResources().getString(StringResources.updating_profiledata));
				new SplashAsyncTask(this).execute();
			}
		}

		if (requestCode == REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// getImagePathFromUri queries the content resolver each time it is called.
				Uri selectedImage = data.getData();
				Log.d(AccountActivity.class.getCanonicalName(), "getpath GALLERY - " + getImagePathFromUri(selectedImage));
				imagePath = getImagePathFromUri(selectedImage);
				showProgress(selfActivity.getResources().getString(StringResources.updating_profiledata));
				new SplashAsyncTask(this).execute();
			}
		}
		// super runs for every code, so the base class still handles 1807.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The deposit and withdraw taps finish this screen after starting the next one.
		if (v == depositCard) {
			Intent intentNavigatorWD = new Intent(getApplicationContext(), DepositActivityNew.class);
			startActivity(intentNavigatorWD);
			finish();
		} else if (v == withdrawCard) {
			Intent withdrawIntent = new Intent(getApplicationContext(), WithdrawCashActivity1.class);
			startActivity(withdrawIntent);
			finish();
		} else if (v == selectPP) {
			String[] permissions;
			// From API 33 the permission is READ_MEDIA_IMAGES, below that READ_EXTERNAL_STORAGE. A
			// check result of 0 equals PERMISSION_GRANTED.
			if (Build.VERSION.SDK_INT >= 33) {
				permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
			} else {
				permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
			}
			boolean permissionGranted = false;
			if (Build.VERSION.SDK_INT >= 33) {
				if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0) {
					permissionGranted = true;
				}
			} else {
				if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
					permissionGranted = true;
				}
			}
			if (permissionGranted) {
				openGalleryPicker();
			} else {
				int requestCode = 2925;
				ActivityCompat.requestPermissions(this, permissions, requestCode);
			}
		} else if (v == cameraName) {
			boolean cameraPermGranted = false;
			if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
				cameraPermGranted = true;
			}
			if (cameraPermGranted) {
				openCamera();
			} else {
				String[] permissions = new String[]{"android.permission.CAMERA"};
				// Reuses 2241, the camera capture code. Permission results and activity results
				// arrive in different callbacks, so the two uses do not meet.
				ActivityCompat.requestPermissions(this, permissions, 2241);
			}
		} else if (v == getCurrentAmount) {
			fetchBalance();
			// The toast appears right away, before the balance reply arrives.
			Toast.makeText(this, "Getting current balance...", Toast.LENGTH_LONG).show();
		} else if (v == messageDeposit) {
			AIOApplication.showShortToast(selfActivity, "All Deposits done by the player + Cash bonus awarded to the player. Deposit Cash is non Withdrawable.");
		} else if (v == messageWithdraw) {
			AIOApplication.showShortToast(selfActivity, "All Winnings of the player. Withdrawable Cash is the maximum cash which can be withdrawan by the players.");
		} else if (v == messageBonus) {
			AIOApplication.showShortToast(selfActivity, "Instant Bonus awarded to the player + Locked Bonus which has been converted.");
		} else if (v == lockedInfo) {
			AIOApplication.showShortToast(selfActivity, "₹1 Bonus is released for every ₹75 wagered on select games and Sportsbook. Sports Exchange wagering will not be considered.");
		} else if (v == navigateBackInfo) {
			onBackPressed();
		} else if (v == amount_info) {
			AIOApplication.showShortToast(selfActivity, "Deposit Cash + Withdrawable Cash + Bonus Earned.");
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Places the account layout inside MainActivity's layout instead of calling
		// setContentView.
		super.inflateStubLayout(LayoutIds.activity_account);
		this.selfActivity = this;
		this.depositCard = (CardView) findViewById(ViewIds.cardBtnDeposit);
		this.withdrawCard = (CardView) findViewById(ViewIds.cardBtnWithdraw);
		this.balanceText = (TextView) findViewById(ViewIds.txtBalanceAmt);
		this.txtBonusAmt = (TextView) findViewById(ViewIds.txtBonusAmt);
		this.txtLockedBonus = (TextView) findViewById(ViewIds.txtLockedBonus);
		this.depositText = (TextView) findViewById(ViewIds.txtDepositAmt);
		this.winningText = (TextView) findViewById(ViewIds.txtWinningAmt);
		this.errorMsg = (TextView) findViewById(ViewIds.errorMsg);
		this.selectPP = (ImageView) findViewById(ViewIds.selectPP);
		this.tvUsername = (TextView) findViewById(ViewIds.tvUsername);
		this.tvEmail = (TextView) findViewById(ViewIds.tvEmail);
		this.cameraName = (ImageView) findViewById(ViewIds.profileCV);
		this.messageDeposit = (ImageView) findViewById(ViewIds.messageDeposit);
		this.messageWithdraw = (ImageView) findViewById(ViewIds.messageWithdraw);
		this.messageBonus = (ImageView) findViewById(ViewIds.messageBonus);
		this.amount_info = (ImageView) findViewById(ViewIds.amount_info);
		this.lockedInfo = (ImageView) findViewById(ViewIds.messageLocked);
		this.navigateBackInfo = (ImageView) findViewById(ViewIds.navigateBack);
		this.shimmerLayout = (ConstraintLayout) findViewById(ViewIds.shimmer_animation);
		this.getCurrentAmount = (ImageView) findViewById(ViewIds.getCurrentAmount);
		this.parentLayout = (ConstraintLayout) findViewById(ViewIds.parentLayout);
		TextView titleView = (TextView) findViewById(ViewIds.tvTitle);
		this.withdrawCard.setOnClickListener(this);
		this.depositCard.setOnClickListener(this);
		this.selectPP.setOnClickListener(this);
		this.messageDeposit.setOnClickListener(this);
		this.messageWithdraw.setOnClickListener(this);
		this.lockedInfo.setOnClickListener(this);
		this.messageBonus.setOnClickListener(this);
		this.navigateBackInfo.setOnClickListener(this);
		this.amount_info.setOnClickListener(this);
		this.getCurrentAmount.setOnClickListener(this);
		// Every view that can be tapped routes to onClick, which compares the view against these
		// fields.
		this.cameraName.setOnClickListener(this);
		this.historyTransactionRv = (RecyclerView) findViewById(ViewIds.historyTransactionRv);
		this.shimmerLayout = (ConstraintLayout) findViewById(ViewIds.shimmer_animation);
		NestedScrollView scrollView = (NestedScrollView) findViewById(ViewIds.scrollViewNested);
		((TextView) findViewById(ViewIds.tvTitle)).setText("Account");
		GameListAdapter adapter = new GameListAdapter(this.selfActivity, this.transactions, 6);
		this.transactionAdapter = adapter;
		this.historyTransactionRv.setHasFixedSize(true);
		// Orientation 1 is vertical, not reversed; the setOrientation call that follows sets the
		// same value.
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, 1, false);
		this.layoutManager = layoutManager2;
		layoutManager2.setOrientation(1);
		this.historyTransactionRv.setLayoutManager(this.layoutManager);
		this.historyTransactionRv.setAdapter(this.transactionAdapter);

		this.fetchProfile();
		LinearLayoutManager layoutManager = this.layoutManager;
		// Attached to the list so that scrolling near the end can trigger the next page.
		this.scrollListener = new OnScrollLoadMoreListener(this, layoutManager, 0);
		RecyclerView recyclerView = this.historyTransactionRv;
		recyclerView.addOnScrollListener(this.scrollListener);
		this.fetchBalance();
		this.fetchProfile();
		// On a fresh create the list is empty, so this loads from 0 with the shimmer showing.
		this.loadTransactions(this.transactions.size());
	}

	@Override
	public final void onPause() {
		super.onPause();
		EndlessScrollListener listener = this.scrollListener;
		if (listener != null) {
			// Matches the listener's count to the list and clears its loading flag, so a later
			// scroll can load again after the screen returns.
			listener.itemCount = this.transactions.size();
			listener.loading = false;
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 2241) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCamera();
			} else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
				showPermissionDialog("Camera permission is required. Please enable it in app settings.");
			}
		}
		if (requestCode == 2925) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openGalleryPicker();
			} else {
				// Which permission to check depends on the API level, as in onClick.
				if (Build.VERSION.SDK_INT >= 33) {
					if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES")) {
						showPermissionDialog("Storage permission is required. Please enable it in app settings.");
					}
				} else {
					if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
						showPermissionDialog("Storage permission is required. Please enable it in app settings.");
					}
				}
			}
		}
	}

	public static final int NO_FLAGS3 = 0;
}
