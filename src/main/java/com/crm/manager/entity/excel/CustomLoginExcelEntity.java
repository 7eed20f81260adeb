package com.crm.manager.entity.excel;

import lombok.Data;

@Data
public class CustomLoginExcelEntity {
    private String login;
}
