package com.dalveno.generic.dto;

import java.util.List;

public class MonthlyTaDaAndMileageSummaryDTO {
    private List<DailyTaDaAndMonthlyExpenseDTO> dailyList;
    private List<MonthlyAllowanceDTO> monthlyAllowanceList;
    private Double totalAmount;
    private Double totalDa;
    private Double totalExpense;
    private Double totalMileageExpense;
    private Double totalTa;

    public List<DailyTaDaAndMonthlyExpenseDTO> getDailyList() {
        return dailyList;
    }

    public List<MonthlyAllowanceDTO> getMonthlyAllowanceList() {
        return monthlyAllowanceList;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalDa() {
        return totalDa;
    }

    public Double getTotalExpense() {
        return totalExpense;
    }

    public Double getTotalMileageExpense() {
        return totalMileageExpense;
    }

    public Double getTotalTa() {
        return totalTa;
    }
}
