CREATE TABLE IF NOT EXISTS activity_requite_rebate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ib_no VARCHAR(64),
    rebate DECIMAL(20, 4),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
);
