package proposal;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest.PreviousPerformance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The doctor's performance in the months before a service proposal, one entry per month key. A
 * month entered again replaces its earlier entry.
 */
public class ProposalSummaryDto {
    private final Map<String, PreviousPerformance> performances = new LinkedHashMap<>();

    public void putPerformance(String key, PreviousPerformance performance) {
        performances.put(key, performance);
    }

    /** The month's entry, or null when none was entered for it. */
    public PreviousPerformance getPerformance(String key) {
        return performances.get(key);
    }

    /** Every entry, in the order the months were first entered. */
    public List<PreviousPerformance> getPreviousPerformances() {
        return new ArrayList<>(performances.values());
    }
}
