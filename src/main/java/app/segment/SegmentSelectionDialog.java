/*
 * The segment and sub-segment picker that doctor and chemist screens embed in their
 * segment_sub_segment_fragment_container. It lists the stored segments meant for doctors or for
 * chemists (by the segment's ForDoctor and ForChemist flags) as check boxes, and under them the
 * sub-segments of the checked segments. Every change is reported through SegmentCallback: the
 * checked segments, and the checked sub-segments of those segments. The screen hands in the
 * sub-segments already chosen; their segments start checked, and with notifyInitially the
 * screen is told the starting choice as soon as the lists have loaded.
 */
package app.segment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.SegmentSubSegmentFragmentBinding;
import app.distribution.AddressRecord;
import app.distribution.AttachmentItem;
import app.repository.SegmentRepository;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SegmentSelectionDialog extends Fragment {
    private Context context;
    private boolean forDoctor;
    private boolean forChemist;
    private boolean notifyInitially;
    private SegmentCallback callback;

    private List<AttachmentItem> selectedSegments = new ArrayList<>();
    private List<AddressRecord> selectedSubSegments = new ArrayList<>();
    private LinearLayout segmentContainer;
    private LinearLayout subSegmentContainer;
    private LiveData<List<AddressRecord>> subSegmentData;
    private boolean initialReported;

    public static SegmentSelectionDialog newInstance(boolean forDoctor, boolean forChemist,
                                                     List<AddressRecord> selectedSubSegments,
                                                     boolean notifyInitially) {
        SegmentSelectionDialog fragment = new SegmentSelectionDialog();
        Bundle args = new Bundle();
        args.putBoolean("FOR_DOCTOR", forDoctor);
        args.putBoolean("FOR_CHEMIST", forChemist);
        args.putBoolean("NOTIFY_INITIALLY", notifyInitially);
        fragment.setArguments(args);
        // The rows are not Serializable, so the starting choice is handed over directly; the
        // screens build the picker anew whenever they show it.
        if (selectedSubSegments != null) fragment.selectedSubSegments = new ArrayList<>(selectedSubSegments);
        return fragment;
    }

    public void setCallback(SegmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SegmentSubSegmentFragmentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.segment_sub_segment_fragment, container, false);
        LinearLayout root = (LinearLayout) binding.getRoot();
        root.addView(createTitle(R.string.sync_segment));
        segmentContainer = new LinearLayout(context);
        segmentContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(segmentContainer);
        root.addView(createTitle(R.string.sync_sub_segment));
        subSegmentContainer = new LinearLayout(context);
        subSegmentContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(subSegmentContainer);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            forDoctor = args.getBoolean("FOR_DOCTOR");
            forChemist = args.getBoolean("FOR_CHEMIST");
            notifyInitially = args.getBoolean("NOTIFY_INITIALLY");
        }
        AppDatabase database = ((DalveNoApplication) requireActivity().getApplication()).getDatabase();
        SegmentRepository segments = SegmentRepository.getInstance(database);
        (forChemist ? segments.observeAll() : segments.observeActive())
                .observe(getViewLifecycleOwner(), this::showSegments);
    }

    private TextView createTitle(int text) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        return title;
    }

    private boolean isShown(AttachmentItem segment) {
        if (forDoctor && !CollectionUtils.isTrue(segment.getForDoctor())) return false;
        return !forChemist || CollectionUtils.isTrue(segment.getForChemist());
    }

    private void showSegments(List<AttachmentItem> segments) {
        segmentContainer.removeAllViews();
        List<AttachmentItem> shown = new ArrayList<>();
        if (segments != null) {
            for (AttachmentItem segment : segments) {
                if (segment != null && isShown(segment)) shown.add(segment);
            }
        }
        // The starting segments are those of the chosen sub-segments (a sub-segment row keeps
        // its segment's id as segmentId).
        if (!initialReported) {
            selectedSegments = new ArrayList<>();
            for (AttachmentItem segment : shown) {
                if (containsSegment(selectedSubSegments, segment.getId())) selectedSegments.add(segment);
            }
        }
        for (AttachmentItem segment : shown) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(segment.getName());
            checkBox.setChecked(indexOfSegment(segment.getId()) >= 0);
            checkBox.setOnCheckedChangeListener((button, checked) -> onSegmentChecked(segment, checked));
            segmentContainer.addView(checkBox);
        }
        loadSubSegments();
    }

    private static boolean containsSegment(List<AddressRecord> subSegments, Long segmentId) {
        for (AddressRecord subSegment : subSegments) {
            if (subSegment != null && CollectionUtils.isEqual(subSegment.getSegmentId(), segmentId)) return true;
        }
        return false;
    }

    private int indexOfSegment(Long segmentId) {
        for (int i = 0; i < selectedSegments.size(); i++) {
            if (CollectionUtils.isEqual(selectedSegments.get(i).getId(), segmentId)) return i;
        }
        return -1;
    }

    private int indexOfSubSegment(Long subSegmentId) {
        for (int i = 0; i < selectedSubSegments.size(); i++) {
            AddressRecord subSegment = selectedSubSegments.get(i);
            if (subSegment != null && CollectionUtils.isEqual(subSegment.getId(), subSegmentId)) return i;
        }
        return -1;
    }

    private void onSegmentChecked(AttachmentItem segment, boolean checked) {
        int index = indexOfSegment(segment.getId());
        if (checked && index < 0) {
            selectedSegments.add(segment);
        } else if (!checked && index >= 0) {
            selectedSegments.remove(index);
            // Sub-segments of a segment no longer checked are no longer chosen either.
            List<AddressRecord> kept = new ArrayList<>();
            for (AddressRecord subSegment : selectedSubSegments) {
                if (subSegment != null && !CollectionUtils.isEqual(subSegment.getSegmentId(), segment.getId())) {
                    kept.add(subSegment);
                }
            }
            selectedSubSegments = kept;
            if (callback != null) callback.onSubSegmentsSelected(new ArrayList<>(selectedSubSegments));
        }
        if (callback != null) callback.onSegmentsSelected(new ArrayList<>(selectedSegments));
        loadSubSegments();
    }

    private void loadSubSegments() {
        if (subSegmentData != null) subSegmentData.removeObservers(getViewLifecycleOwner());
        List<Long> segmentIds = new ArrayList<>();
        for (AttachmentItem segment : selectedSegments) segmentIds.add(segment.getId());
        AppDatabase database = ((DalveNoApplication) requireActivity().getApplication()).getDatabase();
        subSegmentData = database.getSubSegmentDao().getBySegmentIds(segmentIds);
        subSegmentData.observe(getViewLifecycleOwner(), this::showSubSegments);
    }

    private void showSubSegments(List<AddressRecord> subSegments) {
        subSegmentContainer.removeAllViews();
        if (subSegments != null) {
            for (AddressRecord subSegment : subSegments) {
                if (subSegment == null) continue;
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(subSegment.getName());
                checkBox.setChecked(indexOfSubSegment(subSegment.getId()) >= 0);
                checkBox.setOnCheckedChangeListener((button, checked) -> onSubSegmentChecked(subSegment, checked));
                subSegmentContainer.addView(checkBox);
            }
        }
        if (!initialReported) {
            initialReported = true;
            if (notifyInitially && callback != null) {
                callback.onSegmentsSelected(new ArrayList<>(selectedSegments));
                callback.onSubSegmentsSelected(new ArrayList<>(selectedSubSegments));
            }
        }
    }

    private void onSubSegmentChecked(AddressRecord subSegment, boolean checked) {
        int index = indexOfSubSegment(subSegment.getId());
        if (checked && index < 0) {
            selectedSubSegments.add(subSegment);
        } else if (!checked && index >= 0) {
            selectedSubSegments.remove(index);
        }
        if (callback != null) callback.onSubSegmentsSelected(new ArrayList<>(selectedSubSegments));
    }

    public interface SegmentCallback {
        void onSegmentsSelected(List<AttachmentItem> segments);

        void onSubSegmentsSelected(List<AddressRecord> subSegments);
    }
}
