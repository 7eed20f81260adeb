package com.crm.rely.backend.model.dto.account;

import lombok.Data;

@Data
public class DailyAccountFinanceChartDto {
}
