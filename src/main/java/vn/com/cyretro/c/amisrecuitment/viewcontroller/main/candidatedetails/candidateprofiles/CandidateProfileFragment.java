/*
 * Shows one candidate's profile: the attached CV, contact channels, education, apply history and
 * tags. From it the user can call, email, open social links, or download and view the CV.
 * Candidate data arrives either as Gson JSON in the fragment arguments or through a
 * CandidateLoadingEvent on EventBus, and both paths end in setData, which only draws once
 * fragmentGettingStarted has set isStarted. Tag changes made elsewhere arrive as
 * CandidateAddTagEvent; they are applied to detailEntity.ListTags at once but redrawn only on the
 * next onResume, via isShouldBindTag. A CV download first fetches a file reference from the
 * service, then downloads it with PRDownloader into dirPath and opens it with a viewer intent; a
 * separate DownloadManager completion receiver looks for the file in the public Downloads folder.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseNormalActivity;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.FileUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.DataCVResponse;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateAddTagEvent;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.enums.RecruitmentDetailStatusEnum;
import vn.com.cyretro.c.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.c.amisrecuitment.event.ICustomRequestPemission;
import vn.com.cyretro.c.amisrecuitment.service.MisaService;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters.ApplyHistoryAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters.ItemViewTag;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.AddTagFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

public class CandidateProfileFragment extends BaseFragment {

	/**
	 * Argument key under which newInstance stores the Gson-serialized detail entity and
	 * getDataBundle reads it back.
	 */
	public static String EXTRA_DETAIL = "EXTRA_DETAIL";
	/**
	 * Request code passed to ActivityCompat.requestPermissions in watchCV;
	 * onRequestPermissionsResult matches it to start the CV fetch.
	 */
	public static final int REQUEST_DOWNLOAD = 1995;
	@BindView(R.id.tvName)
	public TextView tvName;
	@BindView(R.id.tvDocumentType)
	public TextView tvDocumentType;
	@BindView(R.id.tvApplyPlatform)
	public TextView tvApplyPlatform;
	@BindView(R.id.rlProfile)
	public RelativeLayout rlProfile;
	@BindView(R.id.ivPhone)
	public AppCompatImageView ivPhone;
	@BindView(R.id.tvPhoneNumber)
	public TextView tvPhoneNumber;
	@BindView(R.id.rlPhone)
	public RelativeLayout rlPhone;
	@BindView(R.id.ivEmail)
	public AppCompatImageView ivEmail;
	@BindView(R.id.tvEmail)
	public TextView tvEmail;
	@BindView(R.id.rlEmail)
	public RelativeLayout rlEmail;
	@BindView(R.id.ivAddress)
	public AppCompatImageView ivAddress;
	@BindView(R.id.tvAddress)
	public TextView tvAddress;
	@BindView(R.id.rlAddress)
	public RelativeLayout rlAddress;
	@BindView(R.id.ivFaceBook)
	public AppCompatImageView ivFaceBook;
	@BindView(R.id.tvFaceBook)
	public TextView tvFaceBook;
	@BindView(R.id.rlFacebook)
	public RelativeLayout rlFacebook;
	@BindView(R.id.tvDegreeTraining)
	public TextView tvDegreeTraining;
	@BindView(R.id.lnDegreeTraining)
	public LinearLayout lnDegreeTraining;
	@BindView(R.id.tvTrainingPlaces)
	public TextView tvTrainingPlaces;
	@BindView(R.id.lnTrainingPlaces)
	public LinearLayout lnTrainingPlaces;
	@BindView(R.id.tvSpecialized)
	public TextView tvSpecialized;
	@BindView(R.id.lnSpecialized)
	public LinearLayout lnSpecialized;
	@BindView(R.id.tvTheCompanyWorkedBefore)
	public TextView tvTheCompanyWorkedBefore;
	@BindView(R.id.lnTheCompanyWorkedBefore)
	public LinearLayout lnTheCompanyWorkedBefore;
	@BindView(R.id.rvHistory)
	public RecyclerView rvHistory;
	@BindView(R.id.tvAcademicLevel)
	public TextView tvAcademicLevel;
	/**
	 * Adapter for rvHistory, created in initView; setData replaces its whole list each time it
	 * runs.
	 */
	private ApplyHistoryAdapter historyAdapter;
	/**
	 * Set true at the end of view setup; until then setData stores incoming event data but returns
	 * before touching any view.
	 */
	private boolean isStarted = false;

	@BindView(R.id.tvTitleInfo)
	public TextView tvTitleInfo;
	@BindView(R.id.lnContent)
	public LinearLayout lnContent;
	@BindView(R.id.ivCall)
	public AppCompatImageView ivCall;
	@BindView(R.id.ivSkype)
	public AppCompatImageView ivSkype;
	@BindView(R.id.ivVideoSkype)
	public AppCompatImageView ivVideoSkype;
	@BindView(R.id.tvSkype)
	public TextView tvSkype;
	@BindView(R.id.rlSkype)
	public RelativeLayout rlSkype;
	@BindView(R.id.tvTitleTags)
	public TextView tvTitleTags;
	@BindView(R.id.flTag)
	public FlexboxLayout flTag;
	@BindView(R.id.ivZalo)
	public AppCompatImageView ivZalo;
	@BindView(R.id.ivLinkZalo)
	public AppCompatImageView ivLinkZalo;
	@BindView(R.id.tvZalo)
	public TextView tvZalo;
	@BindView(R.id.rlZalo)
	public RelativeLayout rlZalo;
	@BindView(R.id.swRefreshLayout)
	public SwipeRefreshLayout swRefreshLayout;
	@BindView(R.id.ivLink)
	public AppCompatImageView ivLink;
	/**
	 * Current candidate data; replaced by each loading event, and changed in place by tag events
	 * and by setData when the CV name is empty.
	 */
	public CandidateDetailEntity detailEntity;
	/**
	 * Set by onAddTag so that onResume redraws the tag row after tags were changed on another
	 * screen.
	 */
	public boolean isShouldBindTag = false;

	/**
	 * Download folder set in fragmentGettingStarted; being static, it is shared by every instance
	 * and holds the value set last.
	 */
	private static String dirPath;
	/**
	 * Handles DownloadManager completion broadcasts, registered in onAttach. It looks up the
	 * finished download by the ID in the intent and, on success, opens the expected file from the
	 * public Downloads directory; any other outcome shows an error toast.
	 */
	public BroadcastReceiver onComplete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			hideDialogLoading();
			File dir = Environment.getExternalStorageDirectory();
			// The expected path comes from the sanitized CV name, so it only matches a download
			// saved under exactly that name in the public Downloads folder.
			String path = dir + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getLocalFileName(detailEntity.Candidate.getAttachmentCVName());
			File fDest = new File(path);

			DownloadManager.Query query = new DownloadManager.Query();
			// An intent without the extra yields ID 0; if the query then returns no rows, the
			// moveToFirst check skips every toast and only the cursor is closed.
			query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
			DownloadManager downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
			Cursor c = downloadManager.query(query);
			if (c.moveToFirst() && c.getCount() > 0) {
				int statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
				int status = c.getInt(statusIndex);
				long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
				if (status == DownloadManager.STATUS_SUCCESSFUL) {

					// A successful status with no file at the expected path shows the
					// download-complete message instead of opening a viewer.
					if (FileUtils.isFileExist(fDest)) {
						try {
							Intent intentView = MISACommon.getIntentViewFile(requireContext(), fDest);
							startActivity(intentView);
						} catch (Exception ex) {
							showToastError(getString(R.string.no_viewer_for_file));
							MISACommon.handleException(ex);
						}
					} else {
						showToastError(getString(R.string.download_complete_cv));
					}
				} else {
					showToastError(getString(R.string.download_error));
				}
			}
			c.close();

			Log.e("path", fDest.getAbsolutePath());
		}
	};

	/**
	 * Puts the entity into the arguments bundle as JSON so it survives fragment recreation; with a
	 * null entity no arguments are set and data must come later from a loading event.
	 */
	public static CandidateProfileFragment newInstance(@Nullable CandidateDetailEntity candidateDetailEntity) {

		CandidateProfileFragment fragment = new CandidateProfileFragment();
		if (candidateDetailEntity != null) {
			Bundle args = new Bundle();
			String body = new Gson().toJson(candidateDetailEntity);
			args.putString(EXTRA_DETAIL, body);
			fragment.setArguments(args);
		}
		return fragment;
	}

	/**
	 * Builds a zalo.me link from the candidate's Zalo value and hands it to whichever activity
	 * handles ACTION_VIEW for it.
	 */
	private void openZalo(Candidate candidate, View view) {
		Intent openLink = new Intent(Intent.ACTION_VIEW);
		openLink.setData(Uri.parse("http://zalo.me/" + candidate.getZalo()));

		startActivity(openLink);
	}

	/**
	 * Shows the tag title and flexbox only when the list has entries, then rebuilds the tag chips
	 * through notifyTag.
	 */
	private void bindTags() {
		if (ContextCommon.isNullOrEmpty(detailEntity.ListTags)) {
			tvTitleTags.setVisibility(View.GONE);
			flTag.setVisibility(View.GONE);
		} else {
			tvTitleTags.setVisibility(View.VISIBLE);
			flTag.setVisibility(View.VISIBLE);
			notifyTag();
		}
	}

	/**
	 * Opens the Skype app with a skype: URI when the package is installed, otherwise opens the
	 * store page for that package. The URI uses the SkypeLive value, not the Skype value shown in
	 * tvSkype.
	 */
	private void openSkype(Candidate candidate, View view) {
		if (isAppInstalled(requireContext(), "com.skype.raider")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri data = Uri.parse("skype:" + candidate.getSkypeLive());
			intent.setData(data);
			startActivity(intent);
		} else {
			Intent intentn = new Intent(Intent.ACTION_VIEW);
			intentn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentn.setData(Uri.parse("market://details?id=com.skype.raider"));
			startActivity(intentn);
		}
	}

	/**
	 * Asks the service for the CV's file reference, then builds the download URL from the service
	 * root, the cached company code and the returned data, and downloads into dirPath under the
	 * sanitized CV name. Each ending path hides the loading dialog shown by watchCV. The
	 * subscription goes into compositeDisposable so it is disposed with the rest of the fragment's
	 * subscriptions.
	 */
	private void callServiceGetCV() {
		try {
			Disposable disposable = ServiceRetrofit.newInstance().getCVInfo(detailEntity.Candidate.getCandidateID()).
					observeOn(AndroidSchedulers.mainThread()).
					subscribeOn(Schedulers.io()).
					subscribe(new Consumer<DataCVResponse>() {
						@Override
						public void accept(DataCVResponse response) {
							// An unsuccessful response ends here with a generic application error
							// toast and no download.
							if (response.isSuccess()) {
								String url = MisaService.Service +
										"/APIS/RecruitmentAPI/api/download/file/" +
										MISACache.getInstance().getString("COMPANY_CODE") + "/3/" +
										response.getData() + "?temp=";

								PRDownloader.download(url, dirPath, getLocalFileName(detailEntity.Candidate.getAttachmentCVName()))
										.build()
										.setOnStartOrResumeListener(new OnStartOrResumeListener() {
											@Override
											public void onStartOrResume() {
											}
										})
										.setOnPauseListener(new OnPauseListener() {
											@Override
											public void onPause() {

											}
										})
										.setOnCancelListener(new OnCancelListener() {
											@Override
											public void onCancel() {

											}
										})
										.setOnProgressListener(new OnProgressListener() {
											@Override
											public void onProgress(Progress progress) {

											}
										})
										.start(new OnDownloadListener() {
											@Override
											public void onDownloadComplete() {
												// The dialog is dismissed before the isAdded check,
												// so it also goes away when the fragment was
												// detached and the viewer is skipped.
												hideDialogLoading();
												// The user may have left the screen meanwhile.
												if (!isAdded()) {
													return;
												}
												// Same path the rlProfile click checks first, so a
												// later tap opens this local copy instead of
												// downloading again.
												File fDest = new File(dirPath + "/" + getLocalFileName(detailEntity.Candidate.getAttachmentCVName()));
												try {
													Intent intentView = MISACommon.getIntentViewFile(getContext(), fDest);
													startActivity(intentView);
												} catch (Exception ex) {
													showToastError(getString(R.string.no_viewer_for_file));
													MISACommon.handleException(ex);
												}
											}

											@Override
											public void onError(com.downloader.Error error) {
												hideDialogLoading();
												// getString and the toast need an attached fragment,
												// hence the isAdded guard.
												if (isAdded()) {
													showToastError(getString(R.string.download_error));
												}
											}

										});
							} else {
								hideDialogLoading();
								ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
							}

						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							hideDialogLoading();
							ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
						}
					});
			compositeDisposable.add(disposable);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}

	}

	/**
	 * Restores detailEntity from the arguments; missing or empty JSON leaves it unchanged, which
	 * is null on a fresh instance.
	 */
	private void getDataBundle() {
		if (getArguments() != null) {
			String body = getArguments().getString(EXTRA_DETAIL, "");
			if (!MISACommon.isNullOrEmpty(body)) {
				detailEntity = new Gson().fromJson(body, CandidateDetailEntity.class);
			}
		}
	}

	/**
	 * Reduces a server file name to a bare local name: backslashes become slashes, then only the
	 * last path segment is kept. Example: "docs\cv\a.pdf" becomes "docs/cv/a.pdf", then "a.pdf".
	 * The names "." and ".." become "_" and "__" so they never name a directory. Null in gives
	 * null out.
	 */
	private static String getLocalFileName(String fileName) {
		if (fileName == null) {
			return null;
		}
		String name = new File(fileName.replace('\\', '/')).getName();
		if (".".equals(name) || "..".equals(name)) {
			name = name.replace('.', '_');
		}
		return name;
	}

	/**
	 * Returns the text after the last dot, or "" when there is no dot or the name is empty.
	 * Example: "cv.final.pdf" splits into three parts and yields "pdf"; "resume" is one part and
	 * yields "". For "a." split drops the trailing empty part, leaving one part, so "" too.
	 */
	private String getExtensionFile(String fileName) {
		if (MISACommon.isNullOrEmpty(fileName)) {
			return "";
		}
		try {
			String[] splitStr = fileName.split("\\.");
			if (splitStr.length >= 2) {
				String extensionFile = splitStr[splitStr.length - 1];
				return extensionFile;
			} else
				return "";
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return "";
	}

	/**
	 * Must run before setData, which writes into historyAdapter.
	 */
	private void initView() {

		historyAdapter = new ApplyHistoryAdapter(getContext());
		rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
		rvHistory.setAdapter(historyAdapter);
		rvHistory.setHasFixedSize(true);
	}

	/**
	 * Reports the enabled flag of an installed package; a package that is not found counts as not
	 * enabled.
	 */
	private static boolean isAppEnabled(Context context, String pkg) {
		boolean appStatus = false;
		try {
			ApplicationInfo   applicationInfo;
			applicationInfo = context.getPackageManager().getApplicationInfo(pkg, 0);
			if (applicationInfo != null) {
				appStatus = applicationInfo.enabled;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appStatus;
	}

	/**
	 * True when the package manager returns info for the name, false when the lookup throws
	 * NameNotFoundException.
	 */
	private static boolean isAppInstalled(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Stores the event's entity, if any, and once views exist fills every section in turn: apply
	 * history, tags, CV row, contact rows and education rows. A row is hidden when its value is
	 * null or empty. Any exception goes to the common handler and leaves the sections already
	 * drawn as they are.
	 */
	private void setData(@Nullable CandidateLoadingEvent event) {
		try {
			if (event != null)
				this.detailEntity = event.candidateDetailEntity;
			if (!isStarted) return;
			if (detailEntity == null) return;
			lnContent.setVisibility(View.VISIBLE);

			ArrayList<CandidateApplyHistoryEntity> listData = new ArrayList<>();
			for (CandidateApplyHistoryEntity candidateApplyHistoryEntity : detailEntity.ListRecruitmentDetails) {
				// Entries with the MOVED status are left out of the history list; each kept entry
				// gets the candidate's employee flag for the adapter.
				if (candidateApplyHistoryEntity.Status == RecruitmentDetailStatusEnum.MOVED.codeInt) {
					continue;
				}
				candidateApplyHistoryEntity.IsEmployee = detailEntity.Candidate.getEmployee();
				listData.add(candidateApplyHistoryEntity);
			}
			historyAdapter.setNewData(listData);
			bindTags();

			Candidate candidate = detailEntity.Candidate;
			// No CV ID hides the whole CV row, so its click cannot start a download.
			if (MISACommon.isNullOrEmpty(candidate.getAttachmentCVID())) {
				rlProfile.setVisibility(View.GONE);
			} else {
				rlProfile.setVisibility(View.VISIBLE);
				if (MISACommon.isNullOrEmpty(candidate.getAttachmentCVName())) {
					tvName.setVisibility(View.GONE);
					// With no file name, the CV ID is stored as the name; the type label, the
					// local file name and the click check all use it from then on.
					candidate.setAttachmentCVName(candidate.getAttachmentCVID());
				} else {
					tvName.setText(candidate.getAttachmentCVName());
				}
				tvDocumentType.setText(getExtensionFile(candidate.getAttachmentCVName()));

				if (MISACommon.isNullOrEmpty(candidate.getChannelName())) {
					tvApplyPlatform.setVisibility(View.GONE);
				} else {
					// Only the part from the end of the prefix to the end of the text is colored.
					// Example: a 7-character prefix gives a span starting at index 7, so the
					// separating space and the channel name are black and the prefix keeps its
					// default color.
					String preSpan = getString(R.string.channel_name_template);
					SpannableStringBuilder builder = new SpannableStringBuilder(preSpan+" "+candidate.getChannelName());
					builder.setSpan(new ForegroundColorSpan(
							ContextCompat.getColor(requireContext(), R.color.colorBaseBlack)),
							preSpan.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvApplyPlatform.setText(builder);
				}
			}
			// When every contact field is empty, the title and the phone, email, address and
			// Facebook rows are hidden; the Zalo and Skype rows keep whatever visibility they had.
			if (MISACommon.isNullOrEmpty(candidate.getFacebook())
					&& MISACommon.isNullOrEmpty(candidate.getMobile())
					&& MISACommon.isNullOrEmpty(candidate.getEmail())
					&& MISACommon.isNullOrEmpty(candidate.getAddress())
					&& MISACommon.isNullOrEmpty(candidate.getSkype())
					&& MISACommon.isNullOrEmpty(candidate.getSkypeLive())
					&& MISACommon.isNullOrEmpty(candidate.getZalo())) {
				tvTitleInfo.setVisibility(View.GONE);
				rlPhone.setVisibility(View.GONE);
				rlEmail.setVisibility(View.GONE);
				rlAddress.setVisibility(View.GONE);
				rlFacebook.setVisibility(View.GONE);
			} else {
				tvTitleInfo.setVisibility(View.VISIBLE);
				if (MISACommon.isNullOrEmpty(candidate.getMobile())) {
					rlPhone.setVisibility(View.GONE);
				} else {
					rlPhone.setVisibility(View.VISIBLE);
					tvPhoneNumber.setText(candidate.getMobile());
				}

				if (MISACommon.isNullOrEmpty(candidate.getZalo())) {
					rlZalo.setVisibility(View.GONE);
				} else {
					rlZalo.setVisibility(View.VISIBLE);
					tvZalo.setText(candidate.getZalo());
					// Each listener captures this candidate object and is replaced whenever
					// setData runs again.
					rlZalo.setOnClickListener(view -> openZalo(candidate, view));
				}

				if (MISACommon.isNullOrEmpty(candidate.getSkype())) {
					rlSkype.setVisibility(View.GONE);
				} else {
					rlSkype.setVisibility(View.VISIBLE);
					tvSkype.setText(candidate.getSkype());
					rlSkype.setOnClickListener(view -> openSkype(candidate, view));
				}

				if (MISACommon.isNullOrEmpty(candidate.getEmail())) {
					rlEmail.setVisibility(View.GONE);
				} else {
					rlEmail.setVisibility(View.VISIBLE);
					tvEmail.setText(candidate.getEmail());
				}
				if (MISACommon.isNullOrEmpty(candidate.getAddress())) {
					rlAddress.setVisibility(View.GONE);
				} else {
					rlAddress.setVisibility(View.VISIBLE);
					tvAddress.setText(candidate.getAddress());
				}

				if (MISACommon.isNullOrEmpty(candidate.getFacebook())) {
					rlFacebook.setVisibility(View.GONE);
				} else {
					rlFacebook.setVisibility(View.VISIBLE);
					tvFaceBook.setText(candidate.getFacebook());
					// Opens the Facebook value as a URI only if some activity resolves it, so an
					// unusable value does nothing rather than throwing.
					rlFacebook.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent openLink = new Intent(Intent.ACTION_VIEW);
							openLink.setData(Uri.parse(candidate.getFacebook()));
							if (openLink.resolveActivity(requireContext().getPackageManager()) != null)
								startActivity(openLink);
						}
					});
				}

			}
			if (MISACommon.isNullOrEmpty(candidate.getEducationDegreeName())
					&& MISACommon.isNullOrEmpty(candidate.getEducationPlaceName())
					&& MISACommon.isNullOrEmpty(candidate.getEducationMajorName())
					&& MISACommon.isNullOrEmpty(candidate.getWorkPlaceRecent())) {
				lnDegreeTraining.setVisibility(View.GONE);
				lnTrainingPlaces.setVisibility(View.GONE);
				lnSpecialized.setVisibility(View.GONE);
				tvAcademicLevel.setVisibility(View.GONE);
				lnTheCompanyWorkedBefore.setVisibility(View.GONE);
			} else {
				tvAcademicLevel.setVisibility(View.VISIBLE);
				if (MISACommon.isNullOrEmpty(candidate.getEducationDegreeName())) {
					lnDegreeTraining.setVisibility(View.GONE);
				} else {
					lnDegreeTraining.setVisibility(View.VISIBLE);
					tvDegreeTraining.setText(candidate.getEducationDegreeName());
				}
				if (MISACommon.isNullOrEmpty(candidate.getEducationPlaceName())) {
					lnTrainingPlaces.setVisibility(View.GONE);
				} else {
					lnTrainingPlaces.setVisibility(View.VISIBLE);
					tvTrainingPlaces.setText(candidate.getEducationPlaceName());
				}
				if (MISACommon.isNullOrEmpty(candidate.getEducationMajorName())) {
					lnSpecialized.setVisibility(View.GONE);
				} else {
					lnSpecialized.setVisibility(View.VISIBLE);
					tvSpecialized.setText(candidate.getEducationMajorName());
				}
				if (MISACommon.isNullOrEmpty(candidate.getWorkPlaceRecent())) {
					lnTheCompanyWorkedBefore.setVisibility(View.GONE);
				} else {
					lnTheCompanyWorkedBefore.setVisibility(View.VISIBLE);
					tvTheCompanyWorkedBefore.setText(candidate.getWorkPlaceRecent());
				}

			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}

	}

	/**
	 * Opens the email composer in new-email mode and passes the candidate as JSON.
	 */
	private void startEmail() {
		Intent intent = new Intent(getContext(), TypingEmailActivity.class);
		intent.putExtra("PASS_EMAIL_MODE", CommonEnum.SendEmailMode.NewEmail.getValue());
		intent.putExtra("PASS_CANDIDATE", new Gson().toJson(detailEntity.Candidate));
		startActivity(intent);
	}

	/**
	 * Shows the loading dialog and a start toast, then on a worker thread checks storage
	 * permission on API 23 and up before requesting the CV. The dialog is hidden by the callbacks
	 * in callServiceGetCV.
	 */
	private void watchCV() {
		try {
			showDiloagLoading();
			showToastSuccess(getString(R.string.download_started));
			Thread thread = new Thread() {
				@Override
				public void run() {
					try {
						if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							if (ContextCompat.checkSelfPermission(requireContext(),
									Manifest.permission.WRITE_EXTERNAL_STORAGE)
									== PackageManager.PERMISSION_GRANTED) {
								callServiceGetCV();
							} else {
								ActivityCompat.requestPermissions(requireActivity(),
										new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_DOWNLOAD);
								callServiceGetCV();
								return;
							}
						} else {
							callServiceGetCV();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			thread.start();
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}

	}

	/**
	 * Adds one tag chip to the flexbox. Tapping any chip opens AddTagFragment in a standalone
	 * activity for the whole candidate, not only that tag.
	 */
	public void addTag(CandidateTagEntity tagEntity) {
		try {
			ItemViewTag itemViewTag = new ItemViewTag(getContext(), tagEntity, new ItemViewTag.OnClickTagCallBack() {
				@Override
				public void onClickTag(CandidateTagEntity tagEntity) {
					AloneFragmentActivity.with(getContext())
							.parameters(AddTagFragment.newBundle(detailEntity))
							.start(AddTagFragment.class);
				}
			});
			flTag.addView(itemViewTag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getFormID() {
		return R.layout.fragment_candidate_profile;
	}

	@Override
	public Object getPresenter() {
		return null;
	}

	@Override
	public String getTrackName() {
		return null;
	}

	/**
	 * Only posts a loading request; the data comes back as a CandidateLoadingEvent with isLoading
	 * false and is drawn by onLoadingSuccess.
	 */
	@Override
	public void reloadData() {
		EventBus.getDefault().post(new CandidateLoadingEvent(true));
	}

	/**
	 * Order matters here: arguments are read and the adapter is created before isStarted is set,
	 * so setData(null) can draw whatever the arguments held. PRDownloader is initialized here,
	 * with its database enabled, before any CV download can start.
	 */
	@Override
	public void fragmentGettingStarted(View v) {
		getDataBundle();
		dirPath = MISACommon.getRootDirPath(getContext());

		initView();

		PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
				.setDatabaseEnabled(true)
				.build();
		PRDownloader.initialize(getContext(), config);
		isStarted = true;
		setData(null);
		this.swRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
		// Pull-to-refresh posts the same loading request as reloadData; the spinner stops in
		// onLoadingSuccess.
		this.swRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				EventBus.getDefault().post(new CandidateLoadingEvent(true));
			}
		});

	}

	@Override
	public CompositeDisposable initCompositeDisposable() {
		return new CompositeDisposable();
	}

	/**
	 * Clears all chips before adding one per tag, so repeated calls do not duplicate chips. A null
	 * or empty list returns early and leaves existing chips in place; bindTags hides the row in
	 * that case.
	 */
	public void notifyTag() {
		if (detailEntity.ListTags == null || detailEntity.ListTags.size() == 0)
			return;
		try {
			flTag.removeAllViews();
			for (CandidateTagEntity tagEntity : detailEntity.ListTags) {
				addTag(tagEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Applies a tag added or removed elsewhere to detailEntity.ListTags; the chips are redrawn
	 * later in onResume. Removal matches by TagID and removes only the first match, and the break
	 * ends the loop right after removal so iteration stops before running over the changed list.
	 */
	@Subscribe
	public void onAddTag(CandidateAddTagEvent event) {
		if (event == null) return;
		isShouldBindTag = true;
		if (!event.isAddTag) {
			//remove
			for (CandidateTagEntity tagEntity : detailEntity.ListTags) {
				if (tagEntity.TagID == event.tagEntity.TagID) {
					detailEntity.ListTags.remove(tagEntity);
					break;
				}
			}
		} else {
			//add
			detailEntity.ListTags.add(event.tagEntity);
		}
	}

	/**
	 * The EventBus subscription and the download receiver both last from attach to destroy;
	 * onDestroy undoes both.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		EventBus.getDefault().register(this);
		requireContext().registerReceiver(onComplete,
				new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	@Override
	public void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		// Pairs with the registration in onAttach; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		requireContext().unregisterReceiver(onComplete);
		super.onDestroy();
	}

	/**
	 * Only finished loads, with isLoading false, stop the spinner and are drawn; loading-start
	 * events are ignored here.
	 */
	@Subscribe
	public void onLoadingSuccess(CandidateLoadingEvent event) {
		if (event == null) {
			return;
		}
		if (!event.isLoading) {
			swRefreshLayout.setRefreshing(false);
			setData(event);
		}

	}

	/**
	 * For REQUEST_DOWNLOAD the CV fetch is started; other request codes go straight to the base
	 * class.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_DOWNLOAD) {
			callServiceGetCV();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Redraws tags after another screen changed them; the flag is not reset here, so later resumes
	 * redraw as well.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isShouldBindTag)
			bindTags();
	}

	/**
	 * Phone dials the mobile number, email opens the composer, and the CV row opens or downloads
	 * the CV.
	 */
	@OnClick({R.id.rlEmail, R.id.rlPhone, R.id.rlProfile})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.rlPhone:
				MISACommon.callToNumber(getContext(), detailEntity.Candidate.getMobile());
				break;

			case R.id.rlEmail:
				startEmail();
				break;

			case R.id.rlProfile:
				// Nothing happens without network, where the helper shows its own toast, or
				// without a CV name.
				if (!ContextCommon.checkNetworkWithToast(requireContext()) || MISACommon.isNullOrEmpty(detailEntity.Candidate.getAttachmentCVName())) {
					return;
				} else {
					// Permission request handed to the base activity for read and write storage.
					// Its onContinuteAfterRequest opens a copy already in dirPath if one exists,
					// and otherwise starts the download through watchCV.
					ICustomRequestPemission watchCVRequest = new ICustomRequestPemission() {
						@Override
						public String getPermissionNotifyString() {
							return null;
						}

						@Override
						public String[] getPermisstion() {
							return new String[]{
									Manifest.permission.READ_EXTERNAL_STORAGE,
									Manifest.permission.WRITE_EXTERNAL_STORAGE,
							};
						}

						@Override
						public int getRequestCode() {
							return 0;
						}

						@Override
						public void onContinuteAfterRequest() {

							File fDest = new File(dirPath + "/" + getLocalFileName(detailEntity.Candidate.getAttachmentCVName()));
							if (FileUtils.isFileExist(fDest)) {

								try {
									Intent intentView = MISACommon.getIntentViewFile(getContext(), fDest);
									startActivity(intentView);
								} catch (Exception ex) {
									showToastError(getString(R.string.no_viewer_for_file));
									MISACommon.handleException(ex);
								}
							} else {
								watchCV();
							}
						}
					};
					// Only a BaseNormalActivity host can run the request; with any other host the
					// tap does nothing.
					if (getActivity() instanceof BaseNormalActivity)
						((BaseNormalActivity) getActivity()).requestPermissions(watchCVRequest);
				}

				break;
		}
	}

	/**
	 * Looks for the chip whose entity has the given TagID and removes the first one found;
	 * exceptions are printed and swallowed.
	 */
	public void removeTag(CandidateTagEntity tagEntity) {
		try {
			int count = flTag.getFlexItemCount();
			for (int i = 0; i <= count; i++) {
				ItemViewTag tagView = (ItemViewTag) flTag.getFlexItemAt(i);
				if (tagView.entity.TagID == tagEntity.TagID) {
					flTag.removeView(tagView);
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
