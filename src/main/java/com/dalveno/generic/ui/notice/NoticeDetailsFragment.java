/*
 * Shows one notice board entry. The notice passed in the arguments goes into a view model bound to
 * the layout, its image is loaded, and a details request is sent using the notice id. When
 * NoticeBoardDetailsLoader answers, onResult replaces the view model's notice with the fetched
 * DTO, and data binding redraws the fields. Every step needs the view model, so all of them run
 * from onActivityCreated after it is created.
 */
package com.dalveno.generic.ui.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.model.payment.NoticeBoardViewModel;

import com.dalveno.generic.dto.NoticeBoardDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;

import app.databinding.NoticeBoardDetailBindingBase;

import app.util.ImageViewerLauncher;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import app.noticeboard.NoticeBoardDetailsLoader;

public class NoticeDetailsFragment extends Fragment implements ResultListener {
    private Context context;

    /**
     * Created in onCreateView and bound to the view's lifecycle so that LiveData changes reach the
     * layout.
     */
    private NoticeBoardDetailBindingBase binding;
    private NoticeBoardViewModel viewModel;

    /**
     * Read arguments
     */
    private void loadNoticeFromArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "notice" key holds a serialized NoticeBoardDTO. If the key is absent, null is
            // stored, and the image and request steps then do nothing.
            NoticeBoardDTO dto = (NoticeBoardDTO) arguments.getSerializable("notice");
            viewModel.setNotice(dto);
        }
    }

    private void loadDetails() {
        requestDetails();
    }

    private void onImageClicked(NoticeBoardDTO notice, View view) {
        // Opens the raw image value, not the URL that CollectionUtils builds for Picasso.
        ImageViewerLauncher.openImage(context, notice.getImage());
    }

    private void showImage() {
        NoticeBoardDTO dto = viewModel.getNotice().getValue();
        if (dto == null) return;
        // A notice without image text leaves noticeImage empty and without a click listener.
        if (CollectionUtils.hasText(dto.getImage())) {
            // CollectionUtils turns the stored image path into the URL that Picasso loads into
            // noticeImage. This runs once, at creation, on the notice read from the arguments.
            Picasso.get().load(CollectionUtils.getImageUrl(dto.getImage())).error(R.drawable.baseline_sync_problem_24).into(binding.image);
            binding.image.setOnClickListener(view -> onImageClicked(dto, view));
        }
    }

    private void refreshImage() {
        showImage();
    }

    private void requestDetails() {
        NoticeBoardDetailsLoader loader = new NoticeBoardDetailsLoader(context, this);
        NoticeBoardDTO dto = viewModel.getNotice().getValue();
        // Without an id there is nothing to query, so no request is sent.
        if (dto != null && dto.getId() != null) {
            loader.fetchDetails(dto.getId());
        }
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), NoticeBoardDetailsLoader.tag)) {
            try {
                // an error result is only logged
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // The data is cast to NoticeBoardDTO; data of another type throws here and is
                // printed the same way as an error result.
                NoticeBoardDTO dto = (NoticeBoardDTO) result.getData();
                viewModel.setNotice(dto);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(NoticeBoardViewModel.class);
        binding.setViewModel(viewModel);

        // Order matters: the argument notice must be in the view model before its image is drawn
        // and before its id is used for the request.
        loadNoticeFromArguments();
        refreshImage();
        loadDetails();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =
                (NoticeBoardDetailBindingBase)
                        DataBindingUtil.inflate(inflater, R.layout.notice_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
