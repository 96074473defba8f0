package com.dalveno.generic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.StockListFragmentBinding;
import databinding.StockListItemBinding;
import app.databinding.SummaryCountLayoutBinding;
import app.databinding.SurveyAnswerListFilterDialogFragmentBinding;
import app.databinding.SurveyAnswerListFragmentBinding;
import databinding.SurveyAnswerListItemBinding;
import app.databinding.SurveyDetailsFragmentBinding;
import app.databinding.SurveyFileLayoutBinding;
import app.databinding.SurveyImageLayoutBinding;
import app.databinding.SurveyListFragmentBinding;
import app.databinding.SurveyListItemBinding;
import app.databinding.SurveyQuestionFragmentBinding;
import app.databinding.SurveyQuestionLayoutBinding;
import app.databinding.SyncListItemBinding;
import app.databinding.PelreRaDetailsFragmentBinding;
import app.databinding.PelreRaFragmentBinding;
import app.databinding.PelreRaListFilterDialogFragmentBinding;
import app.databinding.PelreRaListFragmentBinding;
import app.databinding.PelreRaListItemBinding;
import app.databinding.TaDaLocationUpdateFragmentBinding;
import app.databinding.TargetFilterDialogFragmentBinding;
import app.databinding.TargetFragmentBinding;
import databinding.TestBinding;
import app.databinding.TestDashboardBinding;
import app.databinding.TextInputDoubleLayoutBinding;
import databinding.TextInputIntLayoutBinding;
import databinding.TextInputLayoutBinding;
import app.databinding.TextLayoutBinding;
import app.databinding.TitleEditLayoutBinding;
import databinding.TitleListLayoutBinding;
import app.databinding.ToDoListItemBinding;
import app.databinding.TodaysTaskDoctorVisitPlanItemBinding;
import app.databinding.TodaysTaskFragmentBinding;
import app.databinding.TodaysTaskZaltaRoFragmentBinding;
import app.databinding.TodaysTaskZaltaRoItemBinding;
import app.databinding.ZaltaRoCalendarFragmentBinding;
import app.databinding.ZaltaRoDetailsFragmentBinding;
import app.databinding.ZaltaRoDetailsItemBinding;
import app.databinding.ZaltaRoDoctorOrChemistListItemBinding;
import app.databinding.ZaltaRoFilterDialogFragmentBinding;
import app.databinding.ZaltaRoFragmentBinding;
import databinding.TourPlanItemBinding;
import databinding.TourPlanManageFragmentBinding;
import app.databinding.ZaltaRoRoutListItemBinding;
import app.databinding.TrainingActivityListItemBinding;
import app.databinding.TrainingDetailsFragmentBinding;
import app.databinding.TrainingListFragmentBinding;
import app.databinding.TrainingListItemBinding;
import app.databinding.UnderstandingWithDoctorAddFragmentBinding;
import app.databinding.UpdateAttendanceLocationFragmentBinding;

/**
 * Data binding mapper that turns a numeric layout id plus the root view's tag into the matching
 * generated binding object. The method shown covers the block of ids from 451 to 500 only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 451 to 500 after checking that the view's tag matches the layout.
    private final ViewDataBinding getBindingForLayouts451To500(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Each id is tied to exactly one expected tag and one binding class. If id, tag and class
        // are changed, all three must change together. A mismatched pair makes every inflation of
        // that layout throw, and a wrong class silently binds the wrong layout's views.
        switch (layoutId) {
            // Ids in this block are consecutive and follow the alphabetical order of the layout
            // names. 451 is stock_list_fragment and 500 is update_attendance_location_fragment,
            // which is 50 layouts in all. A name inserted between two others therefore has no free
            // id in this sequence.
            case 451:
                // The literal is the receiver of equals, so a null tag simply fails the match and
                // throws IllegalArgumentException rather than NullPointerException. The message
                // then ends in "Received: null".
                if (!"layout/stock_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for stock_list_fragment is invalid. Received: " + tag);
                }
                // The binding is constructed only after the tag check has passed, so a binding
                // constructor never receives a view tagged for another layout. Every call builds a
                // new binding object; nothing here is cached or reused between calls.
                return new StockListFragmentBinding(bindingComponent, view);
            case 452:
                if (!"layout/stock_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for stock_list_item is invalid. Received: " + tag);
                }
                // This binding class is imported from the databinding package, while its
                // neighbours come from app.databinding. The import, not the layout name, decides
                // which class is built. Moving or renaming either package means updating the
                // matching import, or this case stops compiling.
                return new StockListItemBinding(bindingComponent, view);
            case 453:
                if (!"layout/summary_count_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for summary_count_layout is invalid. Received: " + tag);
                }
                return new SummaryCountLayoutBinding(bindingComponent, view);
            case 454:
                if (!"layout/survey_answer_list_filter_dialog_fragment_0".equals(tag)) {
                    // The message names the layout as the tag minus its "layout/" prefix and "_0"
                    // suffix. For example, the expected tag
                    // "layout/survey_answer_list_filter_dialog_fragment_0" is reported as
                    // survey_answer_list_filter_dialog_fragment. The received tag is appended as
                    // is, including null. The line break before the concatenation is only
                    // formatting.
                    throw new IllegalArgumentException("The tag for survey_answer_list_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new SurveyAnswerListFilterDialogFragmentBinding(bindingComponent, view);
            case 455:
                if (!"layout/survey_answer_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_answer_list_fragment is invalid. Received: "
                            + tag);
                }
                return new SurveyAnswerListFragmentBinding(bindingComponent, view);
            case 456:
                if (!"layout/survey_answer_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_answer_list_item is invalid. Received: " + tag);
                }
                return new SurveyAnswerListItemBinding(bindingComponent, view);
            case 457:
                if (!"layout/survey_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_details_fragment is invalid. Received: " + tag);
                }
                return new SurveyDetailsFragmentBinding(bindingComponent, view);
            case 458:
                if (!"layout/survey_file_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_file_layout is invalid. Received: " + tag);
                }
                return new SurveyFileLayoutBinding(bindingComponent, view);
            case 459:
                if (!"layout/survey_image_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_image_layout is invalid. Received: " + tag);
                }
                return new SurveyImageLayoutBinding(bindingComponent, view);
            case 460:
                if (!"layout/survey_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_list_fragment is invalid. Received: " + tag);
                }
                return new SurveyListFragmentBinding(bindingComponent, view);
            case 461:
                if (!"layout/survey_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_list_item is invalid. Received: " + tag);
                }
                return new SurveyListItemBinding(bindingComponent, view);
            case 462:
                if (!"layout/survey_question_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_question_fragment is invalid. Received: " + tag);
                }
                return new SurveyQuestionFragmentBinding(bindingComponent, view);
            case 463:
                if (!"layout/survey_question_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for survey_question_layout is invalid. Received: " + tag);
                }
                return new SurveyQuestionLayoutBinding(bindingComponent, view);
            case 464:
                if (!"layout/sync_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for sync_list_item is invalid. Received: " + tag);
                }
                return new SyncListItemBinding(bindingComponent, view);
            case 465:
                if (!"layout/ta_da_claim_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_details_fragment is invalid. Received: "
                            + tag);
                }
                return new PelreRaDetailsFragmentBinding(bindingComponent, view);
            case 466:
                if (!"layout/ta_da_claim_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_fragment is invalid. Received: " + tag);
                }
                return new PelreRaFragmentBinding(bindingComponent, view);
            case 467:
                if (!"layout/ta_da_claim_list_filter_dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_list_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new PelreRaListFilterDialogFragmentBinding(bindingComponent, view);
            case 468:
                if (!"layout/ta_da_claim_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_list_fragment is invalid. Received: "
                            + tag);
                }
                return new PelreRaListFragmentBinding(bindingComponent, view);
            case 469:
                if (!"layout/ta_da_claim_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_claim_list_item is invalid. Received: " + tag);
                }
                return new PelreRaListItemBinding(bindingComponent, view);
            case 470:
                if (!"layout/ta_da_location_update_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ta_da_location_update_fragment is invalid. Received: "
                            + tag);
                }
                return new TaDaLocationUpdateFragmentBinding(bindingComponent, view);
            case 471:
                if (!"layout/target_filter_dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for target_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new TargetFilterDialogFragmentBinding(bindingComponent, view);
            case 472:
                if (!"layout/target_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for target_fragment is invalid. Received: " + tag);
                }
                return new TargetFragmentBinding(bindingComponent, view);
            case 473:
                // The tag must match in full, not by prefix. With layout id 473, "layout/test_0"
                // builds a TestBinding. The tag "layout/test_dashboard_0" throws here even though
                // it starts with the same text, because it belongs to id 474.
                if (!"layout/test_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
                }
                return new TestBinding(bindingComponent, view);
            case 474:
                if (!"layout/test_dashboard_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for test_dashboard is invalid. Received: " + tag);
                }
                return new TestDashboardBinding(bindingComponent, view);
            case 475:
                if (!"layout/text_input_double_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_input_double_layout is invalid. Received: " + tag);
                }
                return new TextInputDoubleLayoutBinding(bindingComponent, view);
            case 476:
                if (!"layout/text_input_int_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_input_int_layout is invalid. Received: " + tag);
                }
                return new TextInputIntLayoutBinding(bindingComponent, view);
            case 477:
                if (!"layout/text_input_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_input_layout is invalid. Received: " + tag);
                }
                return new TextInputLayoutBinding(bindingComponent, view);
            case 478:
                if (!"layout/text_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_layout is invalid. Received: " + tag);
                }
                return new TextLayoutBinding(bindingComponent, view);
            case 479:
                if (!"layout/title_edit_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for title_edit_layout is invalid. Received: " + tag);
                }
                return new TitleEditLayoutBinding(bindingComponent, view);
            case 480:
                if (!"layout/title_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for title_list_layout is invalid. Received: " + tag);
                }
                return new TitleListLayoutBinding(bindingComponent, view);
            case 481:
                if (!"layout/to_do_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for to_do_list_item is invalid. Received: " + tag);
                }
                return new ToDoListItemBinding(bindingComponent, view);
            case 482:
                if (!"layout/todays_task_doctor_visit_plan_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_doctor_visit_plan_item is invalid. Received: "
                            + tag);
                }
                return new TodaysTaskDoctorVisitPlanItemBinding(bindingComponent, view);
            case 483:
                if (!"layout/todays_task_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_fragment is invalid. Received: " + tag);
                }
                return new TodaysTaskFragmentBinding(bindingComponent, view);
            case 484:
                if (!"layout/todays_task_tour_plan_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_tour_plan_fragment is invalid. Received: "
                            + tag);
                }
                return new TodaysTaskZaltaRoFragmentBinding(bindingComponent, view);
            case 485:
                if (!"layout/todays_task_tour_plan_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for todays_task_tour_plan_item is invalid. Received: "
                            + tag);
                }
                return new TodaysTaskZaltaRoItemBinding(bindingComponent, view);
            case 486:
                if (!"layout/tour_plan_calendar_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_calendar_fragment is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoCalendarFragmentBinding(bindingComponent, view);
            case 487:
                if (!"layout/tour_plan_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_details_fragment is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoDetailsFragmentBinding(bindingComponent, view);
            case 488:
                if (!"layout/tour_plan_details_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_details_item is invalid. Received: " + tag);
                }
                return new ZaltaRoDetailsItemBinding(bindingComponent, view);
            case 489:
                if (!"layout/tour_plan_doctor_or_chemist_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_doctor_or_chemist_list_item is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoDoctorOrChemistListItemBinding(bindingComponent, view);
            case 490:
                if (!"layout/tour_plan_filter_dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_filter_dialog_fragment is invalid. Received: "
                            + tag);
                }
                return new ZaltaRoFilterDialogFragmentBinding(bindingComponent, view);
            case 491:
                if (!"layout/tour_plan_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_fragment is invalid. Received: " + tag);
                }
                return new ZaltaRoFragmentBinding(bindingComponent, view);
            case 492:
                if (!"layout/tour_plan_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_item is invalid. Received: " + tag);
                }
                // TourPlanItemBinding and TourPlanManageFragmentBinding come from the databinding
                // package, unlike the other tour plan bindings. Keep their imports in step with
                // their package.
                return new TourPlanItemBinding(bindingComponent, view);
            case 493:
                if (!"layout/tour_plan_manage_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_manage_fragment is invalid. Received: "
                            + tag);
                }
                return new TourPlanManageFragmentBinding(bindingComponent, view);
            case 494:
                if (!"layout/tour_plan_rout_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tour_plan_rout_list_item is invalid. Received: " + tag);
                }
                return new ZaltaRoRoutListItemBinding(bindingComponent, view);
            case 495:
                if (!"layout/training_activity_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_activity_list_item is invalid. Received: "
                            + tag);
                }
                return new TrainingActivityListItemBinding(bindingComponent, view);
            case 496:
                if (!"layout/training_details_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_details_fragment is invalid. Received: "
                            + tag);
                }
                return new TrainingDetailsFragmentBinding(bindingComponent, view);
            case 497:
                if (!"layout/training_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_list_fragment is invalid. Received: " + tag);
                }
                return new TrainingListFragmentBinding(bindingComponent, view);
            case 498:
                if (!"layout/training_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for training_list_item is invalid. Received: " + tag);
                }
                return new TrainingListItemBinding(bindingComponent, view);
            case 499:
                if (!"layout/understanding_with_doctor_add_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for understanding_with_doctor_add_fragment is invalid. Received: "
                            + tag);
                }
                return new UnderstandingWithDoctorAddFragmentBinding(bindingComponent, view);
            // This is the last id handled here. Id 501 and above, like ids below 451, reach the
            // default branch and return null.
            case 500:
                if (!"layout/update_attendance_location_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for update_attendance_location_fragment is invalid. Received: "
                            + tag);
                }
                return new UpdateAttendanceLocationFragmentBinding(bindingComponent, view);
            // Any id outside 451 to 500 falls through to here and gets null, not an exception. The
            // tag is not examined in that case. A caller must check for null before using the
            // result, because null only means this range has no such id.
            default:
                return null;
        }
    }
}
