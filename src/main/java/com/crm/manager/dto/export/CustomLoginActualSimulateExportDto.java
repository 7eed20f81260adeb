package com.crm.manager.dto.export;

import lombok.Data;

@Data
public class CustomLoginActualSimulateExportDto {
    private String login;
    private String platform;
}
