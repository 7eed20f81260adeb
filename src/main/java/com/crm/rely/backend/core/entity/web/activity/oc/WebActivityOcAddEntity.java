/*
 * Carries contact details (name, email, phone, country) with a remark and creator audit fields. No
 * field is validated.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityOcAddEntity {
    private String name;
    private String email;
    private String phone;
    private String country;
    private String remark;
    private Long addUser;
    private Date addTime;
}
