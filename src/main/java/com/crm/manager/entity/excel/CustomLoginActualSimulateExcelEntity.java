package com.crm.manager.entity.excel;

import lombok.Data;

@Data
public class CustomLoginActualSimulateExcelEntity {
    private String login;
    private String platform;
}
