new load save saveas - quit
