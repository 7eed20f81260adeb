package com.crm.manager.dto.export;

import lombok.Data;

@Data
public class CustomLoginCompletionExportDto {
    private String login;
    private String platform;
}
