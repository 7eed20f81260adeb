package com.crm.manager.entity.excel;

import lombok.Data;

@Data
public class CustomLoginCompletionExcelEntity {
    private String login;
    private String platform;
}
