package com.crm.rely.backend.core.entity.custom.news;

import lombok.Data;

@Data
public class CustomNewsSearchEntity {
}
