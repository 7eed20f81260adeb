package com.crm.rely.backend.model.pojo.table;

import lombok.Data;

@Data
public class DailyAccountFinanceTable {
}
