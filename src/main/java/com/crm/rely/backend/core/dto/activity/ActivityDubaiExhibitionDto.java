/*
 * One Dubai exhibition entry: name, email, number, referrer, country code and the time it was
 * added.
 */
package com.crm.rely.backend.core.dto.activity;

import java.util.Date;
import lombok.Data;

@Data
public class ActivityDubaiExhibitionDto {
    private Long id;
    private String name;
    private String email;
    private String number;
    private String referrer;
    private String countryCode;
    private Date addTime;
}
