/*
 * Sums travel and daily allowance amounts, plus other expenses, from expense summary DTOs. A null
 * DTO or a null amount counts as zero, so each method returns a number and never null.
 */
package app.util;

import com.dalveno.generic.dto.DailyTaDaAndMonthlyExpenseDTO;
import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;

public class TaDaCalculator {

    /**
     * A null DTO returns 0.0. For example, ta 120.5 with a null da gives 120.5.
     */
    public static Double calculateDailyTaDa(DailyTaDaAndMonthlyExpenseDTO dailyTaDa) {
        double total = 0;
        if (dailyTaDa != null) {
            double da;
            double ta;
            ta = dailyTaDa.getTa() != null ? dailyTaDa.getTa() : 0.0;
            da = dailyTaDa.getDa() != null ? dailyTaDa.getDa() : 0.0;
            total = ta + da;
        }
        return total;
    }

    public static Double calculateMonthlyTaDa(MonthlyTaDaAndMileageSummaryDTO monthlyTaDa) {
        double total = 0;
        if (monthlyTaDa != null) {
            double da;
            double ta;
            ta = monthlyTaDa.getTotalTa() != null ? monthlyTaDa.getTotalTa() : 0D;
            da = monthlyTaDa.getTotalDa() != null ? monthlyTaDa.getTotalDa() : 0D;
            total = ta + da;
        }
        return total;
    }

    /**
     * Adds the monthly TA and DA to mileage and other expenses. For example, TA 100, DA 50,
     * mileage 30 and a null expense give 180.
     */
    public static Double calculateMonthlyTotalExpense(MonthlyTaDaAndMileageSummaryDTO monthlyTaDa) {
        double total = 0;
        if (monthlyTaDa != null) {
            Double taDa;
            double mileage;
            double other;
            taDa = calculateMonthlyTaDa(monthlyTaDa);
            if (taDa == null) {
                taDa = 0.0;
            }
            mileage =
                    monthlyTaDa.getTotalMileageExpense() != null
                            ? monthlyTaDa.getTotalMileageExpense()
                            : 0;
            other = monthlyTaDa.getTotalExpense() != null ? monthlyTaDa.getTotalExpense() : 0;
            total = taDa + mileage + other;
        }
        return total;
    }
}
