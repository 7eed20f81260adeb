/*
 * Holds a lang string, the only value this request carries.
 */
package com.crm.rely.backend.core.entity.web.activity;

import lombok.Data;

@Data
public class WebActivityDropdownEntity {
    private String lang;
}
