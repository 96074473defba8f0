/*
 * Shows the signed-in user's profile: binds a CreditLimitViewModel to the layout, loads a round
 * profile picture, lists each assigned market with its parent markets, and embeds a menu fragment
 * built from stored menu items. A camera or gallery click creates an ImageCapturer, whose result
 * arrives through onActivityResult and then the bitmap callback. That callback shows the cropped
 * picture and uploads its base64 form. The upload and credit-limit loaders both report to
 * onResult, which either shows a success dialog or stores a credit limit with missing amounts set
 * to zero. Setup runs in onActivityCreated, which relies on onAttach having stored the context and
 * onCreateView having created the binding.
 */
package com.dalveno.generic.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.creditlimit.CreditLimitViewModel;
import app.databinding.ProgressSummaryBinding;
import app.menu.MenuFragment;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.user.CreditLimitLoader;
import app.user.ProfileImageUploadLoader;
import app.util.BitmapCallback;
import app.util.ImageCapturer;
import app.util.ImageViewerLauncher;
import app.util.UserPrefs;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.CreditLimitDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserMarketDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProfileInfoFragment extends Fragment implements ResultListener {

    /**
     * Created in onCreateView; every method that touches views needs it, so they run only after
     * the view exists.
     */
    private ProgressSummaryBinding binding;
    /**
     * Obtained in onActivityCreated; it supplies the user, the user code and the credit-check
     * flag, and it receives the loaded credit limit.
     */
    private CreditLimitViewModel profileViewModel;
    /**
     * Set in onAttach and used for loaders, dialogs, resources and the views built in code.
     */
    private Context context;
    /**
     * Replaced on every camera or gallery click, so activity results go to the most recent
     * capturer; while it is null, results are ignored.
     */
    private ImageCapturer imagePicker;

    /**
     * Shared by every ImageCapturer this fragment creates, so camera and gallery images end up on
     * the same path.
     */
    private BitmapCallback imagePickerCallback = new BitmapCallback() {
        @Override
        public void onFieldsReady(String base64, String extension, String name) {
            // The upload runs independently of the preview in onBitmapReady, so the shown picture
            // changes even if the upload later fails.
            updateUserImage(base64);
        }

        @Override
        public void onBitmapReady(Bitmap bitmap) {
            CircleCropTransform cropTransform = new CircleCropTransform();
            // The image is cropped to a circle before display so it matches the picture Picasso
            // loads with the same transform.
            bitmap = cropTransform.transform(bitmap);
            binding.iconThree.setImageBitmap(bitmap);
        }
    };

    /**
     * Sends a UserDTO holding only the id and the new image. It returns silently if the image is
     * empty or no user is loaded yet, because the id comes from that user. The reply reaches
     * onResult under ProfileImageUploadLoader.taskId.
     */
    private void updateUserImage(String base64Img) {
        if (CollectionUtils.isEmpty(base64Img)) {
            return;
        }
        if (profileViewModel.getUser().getValue() == null) {
            return;
        }
        UserDTO user = new UserDTO();
        user.setId(profileViewModel.getUser().getValue().getId());
        user.setImage(base64Img);
        new ProfileImageUploadLoader(context, this).uploadProfileImage(user);
    }

    /**
     * Builds a full-width coloured strip whose height is the border dimension, with the same top
     * and bottom margins as the info rows so spacing stays even.
     */
    private View createDividerView() {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.border));
        layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.element_margin_top), 0, context.getResources().getDimensionPixelSize(R.dimen.element_margin_bottom));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.border_dark));
        return linearLayout;
    }

    /**
     * Builds a horizontal row with a bold label and a value. For example, title "Level", name "A",
     * code "7" shows "Level:   " followed by "A - 7". A null argument is printed by String.format
     * as "null".
     */
    private View createInfoRow(String title, String name, String code) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.element_margin_top), 0, context.getResources().getDimensionPixelSize(R.dimen.element_margin_bottom));
        linearLayout.setLayoutParams(layoutParams);

        TextView textView1 = new TextView(context);
        textView1.setText(String.format("%s:   ", title));
        textView1.setTypeface(null, Typeface.BOLD);
        linearLayout.addView(textView1);

        TextView textView2 = new TextView(context);
        textView2.setText(String.format("%s - %s", name, code));
        linearLayout.addView(textView2);

        return linearLayout;
    }

    /**
     * Each click gets a new capturer, registered with this fragment so the camera result comes
     * back to onActivityResult.
     */
    private void openCamera() {
        imagePicker = new ImageCapturer(context, this, imagePickerCallback);
        imagePicker.captureImage();
    }

    private void openGallery() {
        imagePicker = new ImageCapturer(context, this, imagePickerCallback);
        imagePicker.pickImage();
    }

    /**
     * iconTwo opens the gallery and iconOne opens the camera; iconThree gets its listener only in
     * loadProfileImage.
     */
    private void setClickListeners() {
        binding.iconTwo.setOnClickListener(this::onGalleryClick);
        binding.iconOne.setOnClickListener(this::onCameraClick);
    }

    private void loadCreditLimit() {
        fetchCreditLimit();
    }

    private void onGalleryClick(View view) {
        openGallery();
    }

    private void onCameraClick(View view) {
        openCamera();
    }

    private void onProfileImageClick(View view) {
        // Passes the user code, not the built URL, to the image viewer.
        ImageViewerLauncher.openImage(context, profileViewModel.getCurrentUserCode());
    }

    private void loadProfileImage() {
        // With no user code, no picture is loaded and iconThree is never made clickable.
        if (CollectionUtils.isNotEmpty(profileViewModel.getCurrentUserCode())) {
            String url = CollectionUtils.buildImageUrl(profileViewModel.getCurrentUserCode());
            Picasso.get().load(url).transform(new CircleCropTransform()).into(binding.iconThree);
            binding.iconThree.setOnClickListener(this::onProfileImageClick);
        }
    }

    private void showMarkets() {
        // Checks both the LiveData and its value, so nothing is added before a user is loaded.
        if (profileViewModel.getUser() == null || profileViewModel.getUser().getValue() == null) {
            return;
        }
        UserDTO user = profileViewModel.getUser().getValue();
        List<UserMarketDTO> userMarketList = user.getUserMarketList();
        // The double negative means the method returns when the list is null or empty.
        if (!CollectionUtils.isNotEmpty(userMarketList)) {
            return;
        }
        for (UserMarketDTO userMarket : userMarketList) {
            if (userMarket == null) {
                continue;
            }
            MarketDTO market = userMarket.getMarket();
            if (market == null) {
                continue;
            }
            // Every non-null market gets a divider, even when it has no level and no row of its
            // own follows.
            View divider = createDividerView();
            binding.layout.addView(divider);
            View infoRow;
            MarketLevelDTO level = market.getMarketLevel();
            // A market without a level gets no row of its own, but its parents are still listed
            // below the divider.
            if (level != null) {
                String title = level.getName();
                infoRow = createInfoRow(title, market.getName(), market.getCode());
                binding.layout.addView(infoRow);
            }
            // Parents follow the market in list order, each in its own row. For example, a market
            // with a level and two parents with levels adds four views: a divider and three rows.
            List<MarketDTO> marketList = market.getParentList();
            if (!CollectionUtils.isNotEmpty(marketList)) {
                continue;
            }
            for (MarketDTO parent : marketList) {
                if (parent == null) {
                    continue;
                }
                MarketLevelDTO parentLevel = parent.getMarketLevel();
                if (parentLevel == null) {
                    continue;
                }
                String title = parentLevel.getName();
                infoRow = createInfoRow(title, parent.getName(), parent.getCode());
                binding.layout.addView(infoRow);
            }
        }
    }

    /**
     * userId is null when no user is loaded and is still passed on. Because replace is used in the
     * child container, a repeat call swaps the menu instead of stacking a second one.
     */
    private void showMenuFragment() {
        UserDTO loggedInUser = profileViewModel.getUser().getValue();
        Long userId = loggedInUser != null ? loggedInUser.getId() : null;
        // The list is cast to the raw ArrayList type that MenuFragment.newInstance is given.
        ArrayList menuItemList = (ArrayList) UserPrefs.getUserMenuItems(context, userId);
        MenuFragment menuFragment = MenuFragment.newInstance(menuItemList);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.menu_fragment_container, menuFragment);
        transaction.commit();
    }

    /**
     * When credit checking is off, nothing is loaded and the progress indicator stays in its
     * layout state. The loader's own progress display is turned off because the layout indicator
     * is used instead.
     */
    private void fetchCreditLimit() {
        if (!profileViewModel.isCreditCheckEnabled()) {
            return;
        }
        binding.progressIndicator.setVisibility(View.VISIBLE);
        CreditLimitLoader loader = new CreditLimitLoader(context, this);
        loader.withProgress(false);
        loader.loadNextPage();
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isSameTask(result.getType(), ProfileImageUploadLoader.taskId)) {
            try {
                // On an ErrorResult, whose error the loader has already shown, the stored picture
                // is loaded again instead of the success dialog.
                if (result.getData() instanceof ErrorResult) {
                    loadProfileImage();
                    return;
                }
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.profile_image_update_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isSameTask(result.getType(), CreditLimitLoader.taskId)) {
            // The indicator is hidden before the error check, so it also disappears when the load
            // fails.
            binding.progressIndicator.setVisibility(View.GONE);
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (result.getData() instanceof CreditLimitDTO) {
                    CreditLimitDTO creditLimitDTO = (CreditLimitDTO) result.getData();
                    if (creditLimitDTO != null) {
                        // Missing amounts are set to 0 so the view model always receives numbers.
                        // For example, a null due becomes 0.0.
                        if (creditLimitDTO.getCreditLimit() == null) {
                            creditLimitDTO.setCreditLimit(0d);
                        }
                        if (creditLimitDTO.getDue() == null) {
                            creditLimitDTO.setDue(0d);
                        }
                        if (creditLimitDTO.getBookedAmount() == null) {
                            creditLimitDTO.setBookedAmount(0d);
                        }
                    }
                    // This is reached only for CreditLimitDTO data; any other data type leaves the
                    // view model unchanged.
                    profileViewModel.setCreditLimit(creditLimitDTO);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must come first, because the binding and every step after it read from
        // it; it is scoped to this fragment.
        profileViewModel = new ViewModelProvider(this).get(CreditLimitViewModel.class);
        binding.setProgress(profileViewModel);
        setClickListeners();
        loadCreditLimit();
        loadProfileImage();
        showMarkets();
        showMenuFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 901: camera capture, 902: gallery pick
        if (requestCode == 901) {
            // A cancelled or failed result is dropped. The camera result is handled without the
            // Intent, while the gallery result needs a non-null Intent, which is passed on.
            if (resultCode == Activity.RESULT_OK && imagePicker != null) {
                imagePicker.handleCameraResult();
            }
        } else if (requestCode == 902) {
            if (resultCode == Activity.RESULT_OK && imagePicker != null && data != null) {
                imagePicker.handleGalleryResult(data);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.profile_info_fragment,
                container, false);
        // Needed so LiveData in the view model updates the bound views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Tells HomeActivity each time this fragment comes to the foreground.
        super.onResume();
        ((HomeActivity)requireActivity()).onFragmentResumed();
    }
}
