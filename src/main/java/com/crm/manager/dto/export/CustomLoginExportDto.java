package com.crm.manager.dto.export;

import lombok.Data;

@Data
public class CustomLoginExportDto {
    private String login;
}
