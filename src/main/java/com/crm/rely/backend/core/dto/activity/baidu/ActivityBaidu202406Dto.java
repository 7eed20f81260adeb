/*
 * One entry of the Baidu202406 activity: name, email, wechat, phone and time added.
 */
package com.crm.rely.backend.core.dto.activity.baidu;

import java.util.Date;
import lombok.Data;

@Data
public class ActivityBaidu202406Dto {
    private Long id;
    private String name;
    private String email;
    private String wechat;
    private String phone;
    private Date addTime;
}
